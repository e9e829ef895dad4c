/*
 * Plays short recorded audio clips from raw resources when buttons in the activity_sociales layout
 * are pressed, and keeps the status and navigation bars hidden. Every play handler first calls
 * stopsonido to release whatever the single mediaPlayer field holds, then creates and starts a
 * player for its own clip. Because of that, a new clip replaces the old one rather than
 * overlapping it. The same release runs before navigation, when state is saved and on destroy.
 * Focus changes and a system UI visibility listener reapply immersive flags so the bars stay
 * hidden, while the navigation handlers open another screen and finish this one.
 */
package com.jalsavan.wayuudigital

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

class SocialesActivity : AppCompatActivity() {

    /**
     * The one player owned by this screen, or null when nothing is loaded. Each play handler
     * overwrites it, so the previous instance has to be released first; otherwise it would keep
     * playing and holding native resources with no reference left to stop it.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Stops, resets and releases the current player, then clears the field. A released MediaPlayer
     * cannot be reused, so nulling it keeps the next call from touching a dead object. When the
     * field is already null nothing happens, which lets every handler call this unconditionally,
     * even twice in a row (state save followed by destroy).
     */
    fun stopsonido(){
        if (mediaPlayer!= null){
            mediaPlayer?.stop()
            mediaPlayer?.reset()
            mediaPlayer?.release()
            mediaPlayer=null
        }
    }

    /**
     * Reapplies the hidden-bar flags each time the window regains focus, for example after the
     * notification shade closes or the user returns from another app, because those can bring the
     * bars back.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    /**
     * With IMMERSIVE_STICKY, a swipe from the edge shows the bars only briefly and they hide again
     * by themselves. The three LAYOUT flags lay content out as if the bars were absent, so views
     * do not shift when the bars appear.
     */
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                or View.SYSTEM_UI_FLAG_FULLSCREEN) // hide status bar
    }

    /**
     * Keeps the three LAYOUT flags but drops both hide flags and the sticky flag, so the bars
     * become visible while content stays laid out full-screen beneath them.
     */
    private fun showSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setContentView(R.layout.activity_sociales)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        setContentView(R.layout.activity_sociales)
    }

    override fun onStart() {
        super.onStart()

        //Desaparecer la barra
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)

        //Callback para de implementar el evento cuando seguimos en modo inmersivo
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            // Note that system bars will only be "visible" if none of the
            // LOW_PROFILE, HIDE_NAVIGATION, or FULLSCREEN flags are set.
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {

                // The test masks visibility with FULLSCREEN. If the system has cleared that flag
                // (bars shown, e.g. after a touch under the non-sticky flags set above), the
                // masked value is 0 and the full sticky set is applied. If the flag is still
                // present, the masked value is nonzero and nothing changes.
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                        or View.SYSTEM_UI_FLAG_FULLSCREEN) // hide status bar

            }
        }
    }

    /**
     * Saving state happens as the screen is being stopped, for example when another app comes to
     * the front, so the clip is released here instead of continuing in the background.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stopsonido()
    }

    override fun onDestroy() {
        // Back finishes the screen without saving its state, so the player is released here.
        stopsonido()
        super.onDestroy()
    }

    /**
     * Only inflates the layout. No player exists until a button is pressed, so mediaPlayer starts
     * null and the first stopsonido call does nothing. Each handler below takes the clicked View
     * and ignores it; that signature is the one a layout's onClick attribute requires.
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sociales)


    }

    /**
     * Release first, then create. MediaPlayer.create prepares the player synchronously on the
     * calling thread and returns null if the resource cannot be opened. That is why start goes
     * through ?., and a failed load just leaves the field null with nothing playing. Pressing the
     * same button twice restarts the clip from the beginning, because a fresh player replaces the
     * released one.
     */
    fun humanoswayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.humanos)
        // Playback continues asynchronously after start returns. No completion listener is set, so
        // a finished player stays held in the field until the next stopsonido call.
        mediaPlayer?.start()
    }

    /**
     * Each topic has a pair of handlers: the plain one plays the word resource, and the frase one
     * plays the resource with the same name prefixed by frase. Both follow the same
     * release-create-start steps.
     */
    fun frasehumanoswayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasehumanos)
        mediaPlayer?.start()
    }

    fun igualdadwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.igualdad)
        mediaPlayer?.start()
    }

    fun fraseigualdadwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraseigualdad)
        mediaPlayer?.start()
    }

    fun libertadwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.libertad)
        mediaPlayer?.start()
    }

    fun fraselibertadwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraselibertad)
        mediaPlayer?.start()
    }

    fun educacionwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.educacion)
        mediaPlayer?.start()
    }

    fun fraseeducacionwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraseeducacion)
        mediaPlayer?.start()
    }

    fun saludwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.salud)
        mediaPlayer?.start()
    }

    fun frasesaludwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasesalud)
        mediaPlayer?.start()
    }

    /**
     * Adding a clip means adding a handler of this shape with its own R.raw id and the same View
     * parameter; leaving out the stopsonido call would let two clips overlap.
     */
    fun alimentacionwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.alimentacion)
        mediaPlayer?.start()
    }

    fun frasealimentacionwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasealimentacion)
        mediaPlayer?.start()
    }

    fun identidadwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.identidad)
        mediaPlayer?.start()
    }

    fun fraseidentidadwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraseidentidad)
        mediaPlayer?.start()
    }

    fun religionwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.religion)
        mediaPlayer?.start()
    }

    fun frasereligionwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasereligion)
        mediaPlayer?.start()
    }

    fun civilwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.civil)
        mediaPlayer?.start()
    }

    fun frasecivilwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasecivil)
        mediaPlayer?.start()
    }

    fun derechoswayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.derechos)
        mediaPlayer?.start()
    }

    fun frasederechoswayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasederechos)
        mediaPlayer?.start()
    }

    fun expresionwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.expresion)
        mediaPlayer?.start()
    }

    fun fraseexpresionwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraseexpresion)
        mediaPlayer?.start()
    }

    fun economicowayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.economico)
        mediaPlayer?.start()
    }

    fun fraseeconomicowayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraseeconomico)
        mediaPlayer?.start()
    }

    fun viviendawayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.vivienda)
        mediaPlayer?.start()
    }

    fun fraseviviendawayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasevivienda)
        mediaPlayer?.start()
    }

    fun trabajowayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.trabajo)
        mediaPlayer?.start()
    }

    fun frasetrabajowayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasetrabajo)
        mediaPlayer?.start()
    }

    fun internacionaleswayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.internacionales)
        mediaPlayer?.start()
    }

    fun fraseinternacionaleswayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraseinternacionales)
        mediaPlayer?.start()
    }

    fun inviolableswayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.inviolables)
        mediaPlayer?.start()
    }

    fun fraseinviolableswayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraseinviolables)
        mediaPlayer?.start()
    }

    fun lenguawayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.lengua)
        mediaPlayer?.start()
    }

    fun fraselenguawayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraselengua)
        mediaPlayer?.start()
    }

    fun espiritualidadwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.espiritualidad)
        mediaPlayer?.start()
    }

    fun fraseespiritualidadwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraseespiritualidad)
        mediaPlayer?.start()
    }

    fun seguridadwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.seguridad)
        mediaPlayer?.start()
    }

    fun fraseseguridadwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraseseguridad)
        mediaPlayer?.start()
    }

    /**
     * nacionalidadwayuu here and nacionalwayuu further down load different resources (nacionalidad
     * and nacional). When renaming or copying handlers, each one has to stay pointed at its own
     * R.raw id.
     */
    fun nacionalidadwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.nacionalidad)
        mediaPlayer?.start()
    }

    fun frasenacionalidadwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasenacionalidad)
        mediaPlayer?.start()
    }

    fun pueblowayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.pueblo)
        mediaPlayer?.start()
    }

    fun frasepueblowayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasepueblo)
        mediaPlayer?.start()
    }

    fun creenciawayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.creencia)
        mediaPlayer?.start()
    }

    fun frasecreenciawayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasecreencia)
        mediaPlayer?.start()
    }

    fun costumbrewayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.costumbre)
        mediaPlayer?.start()
    }

    fun frasecostumbrewayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasecostumbre)
        mediaPlayer?.start()
    }

    fun constitucionwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.constitucion)
        mediaPlayer?.start()
    }

    fun fraseconstitucionwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraseconstitucion)
        mediaPlayer?.start()
    }

    fun nacionalwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.nacional)
        mediaPlayer?.start()
    }

    fun frasenacionalwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasenacional)
        mediaPlayer?.start()
    }

    fun localwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.local)
        mediaPlayer?.start()
    }

    fun fraselocalwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraselocal)
        mediaPlayer?.start()
    }

    fun territoriowayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.territorio)
        mediaPlayer?.start()
    }

    fun fraseterritoriowayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraseterritorio)
        mediaPlayer?.start()
    }

    fun debereswayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.deberes)
        mediaPlayer?.start()
    }

    fun frasedebereswayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.frasedeberes)
        mediaPlayer?.start()
    }
    /**
     * urbanawayuu and ruralwayuu, together with their frase variants, follow the same pattern as
     * the pairs above and share the one player field.
     */
    fun urbanawayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.urbana)
        mediaPlayer?.start()
    }

    fun fraseurbanawayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraseurbana)
        mediaPlayer?.start()
    }

    fun ruralwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.rural)
        mediaPlayer?.start()
    }

    fun fraseruralwayuu(view: View){
        stopsonido()
        mediaPlayer= MediaPlayer.create(this, R.raw.fraserural)
        mediaPlayer?.start()
    }

    /**
     * Audio is released before leaving because onDestroy runs only later, after the next screen is
     * already showing. Releasing here stops the clip at the moment of the tap.
     */
    fun dialogossociales(view: View){
        stopsonido()
        val intent: Intent = Intent(this, DialogossocialesActivity::class.java)
        startActivity(intent)
        // Finishing after startActivity removes this screen from the back stack, so Back from the
        // dialogs screen does not return here.
        finish() //Cierra la ventana
    }

    /**
     * Same steps as dialogossociales, but it opens NeologismosActivity, and this screen is
     * finished so it is not left under it.
     */
    fun irmenu(view: View){
        stopsonido()
        val intent: Intent = Intent(this, NeologismosActivity::class.java)
        startActivity(intent)
        finish() //Cierra la ventana
    }

    fun salir(view: View) {
        stopsonido()
        // The no-argument Handler binds to the looper of the calling thread. Click handlers run on
        // the main thread, so the delayed block runs there too.
        val handler= Handler()

        // The clip is already released when the 500 ms delay starts. The block holds a reference
        // to this activity until it runs. finish closes this screen, and System.exit(0) then ends
        // the whole process, including any other activities of the app.
        handler.postDelayed({
            finish()
            System.exit(0)
        },500)
    }

}
