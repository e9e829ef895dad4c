package com.jalsavan.wayuudigital

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

class DialogossocialesActivity : AppCompatActivity() {

    /**
     * Holds at most one player at a time, and is null when nothing has been created or after
     * stopsonido.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Safe to call when nothing is playing. Setting the field to null afterwards keeps a later
     * call from touching a released player.
     */
    fun stopsonido() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * The bars are hidden again each time the window regains focus, for example after returning
     * from another app.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
// Oculta la barra de navegación
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        // Las barras del sistema solo reaparecen temporalmente al deslizar desde el borde.
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        // Mantiene estable el diseño aunque cambie la visibilidad de las barras.
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        // Extiende el diseño por debajo de la barra de navegación.
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        // Extiende el diseño por debajo de la barra de estado.
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        // Oculta la barra de navegación.
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
        // Oculta la barra de estado.
    }

    private fun showSystemUI() {
        window.decorView.apply {
            systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    // Mantiene estable el diseño aunque cambie la visibilidad de las barras.
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION // Diseño por debajo de la barra de navegación
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) // Diseño por debajo de la barra de estado
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) { // Recibir parámetro con el valor state guardado previamente en onSaveInstanceState().
        super.onRestoreInstanceState(savedInstanceState)
        setContentView(R.layout.activity_dialogossociales)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) { // Capturamos el estado de la vista en outState
        super.onSaveInstanceState(outState, outPersistentState)
        setContentView(R.layout.activity_dialogossociales)
    }

    override fun onStart() {
        super.onStart()
        // Without IMMERSIVE_STICKY, the first touch can bring the bars back. The listener below
        // then reapplies the full immersive set.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            // Si la barra de estado vuelve a mostrarse, se ocultan de nuevo las barras del sistema.
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
        }
    }

    // Se usa encaso de destruir el activity, para guardar el estado de la activity
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Audio stops and its player is released when the activity's state is saved, so it does
        // not keep playing while the activity is in the background.
        stopsonido()
    }

    override fun onDestroy() {
        // Back finishes the screen without saving its state, so the player is released here.
        stopsonido()
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialogossociales)
    }

    // Dialogos para profesor y alumno del idioma wayuu sociales a

    fun dialogoaprofesorwayuu(view: View) {

        // Releases the clip that is playing first, so a new tap cuts it off instead of overlapping
        // it, and only one player is ever held.
        stopsonido()

        // comprobamos si existe el audio creando un objeto mediaplayer y pasándole el audio
        mediaPlayer = MediaPlayer.create(
            this,
            R.raw.socaprofesor
        )
        // MediaPlayer.create returns null if the resource cannot be prepared. The safe call then
        // plays nothing.
        mediaPlayer?.start()
    }

    fun dialogoaalumnowayuu(view: View) {

        stopsonido()

        // comprobamos si existe el audio creando un objeto mediaplayer y pasándole el audio
        mediaPlayer = MediaPlayer.create(this, R.raw.socaalumno)
        mediaPlayer?.start()
    }

    fun dialogobprofesorwayuu(view: View) {

        stopsonido()

        // comprobamos si existe el audio creando un objeto mediaplayer y pasándole el audio
        mediaPlayer = MediaPlayer.create(
            this,
            R.raw.socbprofesor
        )
        mediaPlayer?.start()
    }

    fun dialogobalumnowayuu(view: View) {

        stopsonido()

        // comprobamos si existe el audio creando un objeto mediaplayer y pasándole el audio
        mediaPlayer = MediaPlayer.create(this, R.raw.socbalumno)
        mediaPlayer?.start()
    }

    fun dialogocprofesorwayuu(view: View) {

        stopsonido()

        // comprobamos si existe el audio creando un objeto mediaplayer y pasándole el audio
        mediaPlayer = MediaPlayer.create(
            this,
            R.raw.soccprofesor
        )
        mediaPlayer?.start()
    }

    fun dialogocalumnowayuu(view: View) {

        stopsonido()

        // comprobamos si existe el audio creando un objeto mediaplayer y pasándole el audio
        mediaPlayer = MediaPlayer.create(this, R.raw.soccalumno)
        mediaPlayer?.start()
    }

    fun dialogodprofesorwayuu(view: View) {

        stopsonido()

        // comprobamos si existe el audio creando un objeto mediaplayer y pasándole el audio
        mediaPlayer = MediaPlayer.create(
            this,
            R.raw.socdprofesor
        )
        mediaPlayer?.start()
    }

    fun dialogodalumnowayuu(view: View) {

        stopsonido()

        // comprobamos si existe el audio creando un objeto mediaplayer y pasándole el audio
        mediaPlayer = MediaPlayer.create(this, R.raw.socdalumno)
        mediaPlayer?.start()
    }

    fun dialogoeprofesorwayuu(view: View) {

        stopsonido()

        // comprobamos si existe el audio creando un objeto mediaplayer y pasándole el audio
        mediaPlayer = MediaPlayer.create(
            this,
            R.raw.soceprofesor
        )
        mediaPlayer?.start()
    }

    fun dialogoealumnowayuu(view: View) {

        stopsonido()

        // comprobamos si existe el audio creando un objeto mediaplayer y pasándole el audio
        mediaPlayer = MediaPlayer.create(this, R.raw.socealumno)
        mediaPlayer?.start()
    }

    fun dialogofalumnowayuu(view: View) {

        stopsonido()

        // comprobamos si existe el audio creando un objeto mediaplayer y pasándole el audio
        mediaPlayer = MediaPlayer.create(this, R.raw.socfalumno)
        mediaPlayer?.start()
    }

    // Salir de la aplicación directamente
    fun salir(view: View) {

        // The player is released immediately, while finish and exit wait 500 ms on the main
        // thread's Handler.
        stopsonido()
        // Para retardar la aplicación 500 milisegundos.
        Handler().postDelayed({
            finish()
            System.exit(0)
        }, 500)
    }

    // Ir al menu de neologismos wayuu.
    fun irmenu(view: View) {

        stopsonido()

        // Finishing after the start keeps this screen off the back stack, so Back from the next
        // screen does not return here.
        startActivity(Intent(this, NeologismosActivity::class.java))
        finish()
    }

    fun socialeswayuu(view: View) {

        stopsonido()

        startActivity(Intent(this, SocialesActivity::class.java))
        finish()
    }

    fun ircreditos(view: View) {

        stopsonido()

        startActivity(Intent(this, CreditosActivity::class.java))
        finish()
    }
}
