/*
 * Shows the activity_matematicas layout full screen and plays one raw audio clip per handler
 * method, keeping at most one MediaPlayer alive in the mediaPlayer field. Every clip handler calls
 * stopsonido before creating a new player. The lifecycle callbacks and the navigation methods call
 * it too, so leaving the screen through them stops the clip. Immersive mode is set in onStart and
 * set again when the window regains focus. A listener restores it whenever the system shows the
 * bars. The navigation methods release audio, start another activity and finish this one, while
 * salir ends the whole process after a short delay.
 */
package com.jalsavan.wayuudigital

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import kotlin.system.exitProcess

class MatematicasActivity : AppCompatActivity() {

    // Al abandonar la actividad se detiene el audio
    override fun onSaveInstanceState(outState: Bundle) {
        // The platform saves state when the screen may be stopped, for example when it goes to the
        // background or rotates, so stopping here keeps a clip from playing on behind another
        // screen.
        super.onSaveInstanceState(outState)
        stopsonido()
    }

    override fun onDestroy() {
        // Back finishes the screen without saving its state, so the player is released here.
        stopsonido()
        super.onDestroy()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated only here on a normal start. The handler methods below take a
        // single View, the shape Android needs for methods named in a layout's onClick attribute.
        setContentView(R.layout.activity_matematicas)
    }
    /**
     * Holds the only player this screen keeps. It is null before the first clip, after stopsonido,
     * or when MediaPlayer.create fails. Each handler replaces it, so at most one clip plays at a
     * time.
     */
    var mediaPlayer: MediaPlayer? = null

    //METODO PARA DETENER EL SONIDO DEL VIDEO MEDIANTE UN MEDIAPLAYER//

    fun stopsonido(){
        // The ?. calls make this do nothing when no player exists. After release the native player
        // is freed and the object cannot be used again, so the field is cleared, and the next
        // handler builds a fresh player.
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }



    //METODO PARA OCULTAR LAS BARRAS DE NAVEGACION//
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Only gaining focus matters. Losing it to a dialog or the notification shade leaves the
        // flags alone, and regaining it hides the bars again.
        if (hasFocus) {
            hideSystemUI()
        }
    }

    /**
     * IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again by themselves.
     * The LAYOUT flags lay the content out as if the bars were absent, so it does not jump when
     * they appear.
     */
    private fun hideSystemUI() {
        //MODO INMERSIVO
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    private fun showSystemUI() {
        // Keeps the same stable layout flags but drops the hide flags, so the bars come back
        // without the content resizing.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Runs after onStart when saved state exists. Inflating the layout again replaces the
        // views that super just restored, so the screen returns in its initial layout.
        setContentView(R.layout.activity_matematicas)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        // The platform calls this two-argument overload only for activities set to persist across
        // reboots. After saving, it inflates the layout again.
        super.onSaveInstanceState(outState, outPersistentState)
        setContentView(R.layout.activity_matematicas)
    }




    // CUANDO VOLVEMOS DE OTRA APP O ARRANCAMOS DE 0, HAY QUE REPETIR EL HIDE SYSTEM UI
    override fun onStart() {
        // The flags set below are not sticky, so the first touch brings the bars back. The
        // listener registered after them then applies the full sticky set.
        super.onStart()
        //FULLSCREEN; INMERSIVO SOLO
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN)
        // Vuelve a ocultar las barras cuando el sistema las muestra
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                // Worked case: when a touch shows the bars, the listener receives a value without
                // SYSTEM_UI_FLAG_FULLSCREEN, the masked result is 0, and the sticky set is
                // applied. While that bit is still set, the mask is nonzero and nothing changes.
                // In Kotlin the infix and binds tighter than ==, so the mask is taken before the
                // comparison.
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        )
            }
        }


    }


    /**
     * Each clip handler follows this order: release the previous player, create one for its raw
     * resource, then start it. Without stopsonido first, the old player would keep playing with no
     * reference left to stop or release it. MediaPlayer.create returns null when the resource
     * cannot be prepared, and the ?. call then skips start. The View argument is never read.
     */
    fun signomenoswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.signomenos)
        mediaPlayer?.start()
    }
    /**
     * Same steps as the handler above, using the frase-prefixed resource. The remaining handlers
     * come in such pairs and differ only in the resource id.
     */
    fun frasesignomenoswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasesignomenos)
        mediaPlayer?.start()
    }


    fun signomaswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.signomas)
        mediaPlayer?.start()
    }
    fun frasesignomaswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasesignomas)
        mediaPlayer?.start()
    }

    fun signodividirwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.signodividir)
        mediaPlayer?.start()
    }
    fun frasesignodividirwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasesignodividir)
        mediaPlayer?.start()
    }

    fun signomultiplicarwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.signomultiplicar)
        mediaPlayer?.start()
    }
    fun frasesignomultiplicarwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasesignomultiplicar)
        mediaPlayer?.start()
    }

    /**
     * Tapping any handler while a clip plays cuts that clip off and starts this one from the
     * beginning, even when it is the same clip.
     */
    fun centenawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.centena)
        mediaPlayer?.start()
    }
    fun frasecentenawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecentena)
        mediaPlayer?.start()
    }

    fun centimetrowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.centimetro)
        mediaPlayer?.start()
    }
    fun frasecentimetrowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecentimetro)
        mediaPlayer?.start()
    }

    fun cilindricowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.cilindrico)
        mediaPlayer?.start()
    }
    fun frasecilindricowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecilindrico)
        mediaPlayer?.start()
    }

    fun circulowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.circulo)
        mediaPlayer?.start()
    }
    fun frasecirculowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecirculo)
        mediaPlayer?.start()
    }

    fun conowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.cono)
        mediaPlayer?.start()
    }
    fun fraseconowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecono)
        mediaPlayer?.start()
    }

    fun contarwayuu(view: View){
        stopsonido()

        // Apart from the blank line, same steps as every other handler. A new player is created on
        // each tap and never reused.
        mediaPlayer = MediaPlayer.create(this,R.raw.contar)
        mediaPlayer?.start()
    }
    fun frasecontarwayuu(view: View){
        stopsonido()

        mediaPlayer = MediaPlayer.create(this,R.raw.frasecontar)
        mediaPlayer?.start()
    }

    fun cuadradowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.cuadrado)
        mediaPlayer?.start()
    }
    fun frasecuadradowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecuadrado)
        mediaPlayer?.start()
    }

    fun decenawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.decena)
        mediaPlayer?.start()
    }
    fun frasedecenawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasedecena)
        mediaPlayer?.start()
    }

    fun divisionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.division)
        mediaPlayer?.start()
    }
    fun frasedivisionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasedivision)
        mediaPlayer?.start()
    }

    fun figurawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.figurageometrica)
        mediaPlayer?.start()
    }
    fun frasefigurawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasefigurageometrica)
        mediaPlayer?.start()
    }

    fun igualwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.igual)
        mediaPlayer?.start()
    }
    fun fraseigualwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.fraseigual)
        mediaPlayer?.start()
    }

    fun kilometrowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.kilometro)
        mediaPlayer?.start()
    }
    fun frasekilometrowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasekilometro)
        mediaPlayer?.start()
    }

    fun mayorquewayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.mayorque)
        mediaPlayer?.start()
    }
    fun frasemayorquewayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasemayorque)
        mediaPlayer?.start()
    }

    fun medirwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.medir)
        mediaPlayer?.start()
    }
    fun frasemedirwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasemedir)
        mediaPlayer?.start()
    }

    fun menorquewayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.menorque)
        mediaPlayer?.start()
    }
    fun frasemenorquewayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasemenorque)
        mediaPlayer?.start()
    }

    fun metrowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.metro)
        mediaPlayer?.start()
    }
    fun frasemetrowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasemetro)
        mediaPlayer?.start()
    }

    fun milimetrowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.milimetro)
        mediaPlayer?.start()
    }
    fun frasemilimetrowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasemilimetro)
        mediaPlayer?.start()
    }

    fun multiplicacionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.multiplicacion)
        mediaPlayer?.start()
    }
    fun frasemultiplicacionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasemultiplicacion)
        mediaPlayer?.start()
    }

    fun numeroswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.numeros)
        mediaPlayer?.start()
    }
    fun frasenumeroswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasenumeros)
        mediaPlayer?.start()
    }

    fun rectangulowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.rectangulo)
        mediaPlayer?.start()
    }
    fun fraserectangulowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.fraserectangulo)
        mediaPlayer?.start()
    }

    fun signoswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.signos)
        mediaPlayer?.start()
    }
    fun frasesignoswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasesignos)
        mediaPlayer?.start()
    }

    fun sumarwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.sumar)
        mediaPlayer?.start()
    }
    fun frasesumarwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasesumar)
        mediaPlayer?.start()
    }

    fun sustraccionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.sustraccion)
        mediaPlayer?.start()
    }
    fun frasesustraccionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasesustraccion)
        mediaPlayer?.start()
    }

    fun tamanowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.tamano)
        mediaPlayer?.start()
    }
    fun frasetamanowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasetamano)
        mediaPlayer?.start()
    }

    fun triangulowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.triangulo)
        mediaPlayer?.start()
    }
    fun frasetriangulowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasetriangulo)
        mediaPlayer?.start()
    }

    fun unidadwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.unidad)
        mediaPlayer?.start()
    }
    fun fraseunidadwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.fraseunidad)
        mediaPlayer?.start()
    }



    // VOLVER AL MENÚ ANTERIOR INICIO DE NEOLOGISMOS
    fun irmenu(view: View){
        // Audio stops at once rather than waiting for onDestroy, which runs later and then finds
        // the field already null.
        stopsonido()
        //Método Intent para cambiar de pantalla
        val  intent: Intent = Intent(this, NeologismosActivity ::class.java)
        startActivity(intent)
        // finish closes this screen after the new one starts, so it is not left in the back stack
        // beneath NeologismosActivity.
        finish()
    }

    // VOLVER AL MENÚ PRINCIPAL DE DIÁLOGOS DE MATEMÁTICAS
    fun dialogosmatematicas(view: View)
    {
        // Same order as irmenu: release audio, open DialogosmatematicasActivity, then finish this
        // screen.
        stopsonido()
        val intent = Intent(this, DialogosmatematicasActivity::class.java)
        startActivity(intent)
        finish()
    }


    // SALIR DE LA APP COMPLETAMENTE
    fun salir(view: View) {
        stopsonido()
        // Handler() binds to the looper of the calling thread, which is the main thread for a
        // click callback, so the posted block runs there.
        val handler = Handler()
        // Audio has already stopped before the 500 ms delay. After it, finish closes this screen
        // and exitProcess(0) ends the whole process, including any other activities of the app
        // still in memory.
        handler.postDelayed({
            finish()
            exitProcess(0)
        }, 500)
    }

}
