/*
 * Plays one short raw audio clip at a time in response to button taps, keeps the screen in
 * immersive full-screen mode, and leaves either for one of two other activities or by ending the
 * process. Each clip handler first calls stopsonido to tear down whatever player exists, then
 * creates and starts a new MediaPlayer in the single mediaPlayer field. That field is the only
 * state the methods share. It is null when nothing is loaded and never holds more than one player.
 * The lifecycle callbacks and the navigation handlers call stopsonido as well, and the system-bar
 * flags are reapplied on focus gain, on start and whenever the status bar comes back.
 */
package com.jalsavan.wayuudigital

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The layout activity_familia is inflated in onCreate. Every handler that takes a View reads and
 * writes the same mediaPlayer field declared below.
 */
class FamiliaActivity : AppCompatActivity() {
    /**
     * This is the current player, or null. Only the clip handlers set it, and only stopsonido
     * clears it, so any code that reads it must still check for null.
     */
    var mediaPlayer: MediaPlayer? = null
    /**
     * Stops, resets and releases the player, then sets the field to null so later checks skip it.
     * A second call in a row does nothing, because it finds null. This is why the clip handlers,
     * the lifecycle callbacks and the navigation handlers can all call it without coordinating.
     */
    fun stopsonido() {
        if (mediaPlayer != null) {
            // stop is valid both while a clip is playing and after it has played to the end, so a
            // tap that comes after playback finished still takes this path.
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            // release frees the player's native resources. After it, the object must not be used
            // again, which is why the next line drops the reference.
            mediaPlayer!!.release()
            mediaPlayer = null
        }
    }

    /**
     * Only gaining focus reapplies the flags. Losing focus, for example to a dialog or the
     * notification shade, leaves them as they are.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    /**
     * A single assignment replaces all earlier flags with these six. IMMERSIVE_STICKY lets a swipe
     * show the bars briefly and then hides them again by itself. The three LAYOUT_* flags lay the
     * content out as if the bars were absent, so it does not shift when they appear.
     */
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                        View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
    }

    /**
     * Only the three layout flags are kept, so the bars become visible while the content stays
     * laid out underneath them.
     */
    private fun showSystemUI() {
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /**
     * The base class restores the saved view state first. Then activity_familia is inflated again,
     * which builds a new view hierarchy over the restored one.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setContentView(R.layout.activity_familia)
    }

    /**
     * The framework calls this two-argument overload only for activities declared with a
     * persistable mode. The one-argument overload further down is the usual path.
     */
    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        setContentView(R.layout.activity_familia)
    }

    /**
     * The two flags set first do not include IMMERSIVE_STICKY, so any touch can bring the bars
     * back. The listener installed next catches that case.
     */
    override fun onStart() {
        super.onStart()
        //-------------esconde ocultar barra de navegción---------------------------------------------------------------------------------------------------------
        window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        // vuelve a ocultar las barras cuando reaparece la barra de estado
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility: Int ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                // (visibility and FULLSCREEN) is tested before == 0, because Kotlin's infix and
                // binds tighter than ==. Example: when the bars reappear, visibility becomes 0, 0
                // and FULLSCREEN is 0, and the full six-flag set is applied again. When this
                // assignment fires the listener a second time, FULLSCREEN is set, so nothing
                // happens and the calls do not loop.
                window.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or // hide nav bar
                                View.SYSTEM_UI_FLAG_FULLSCREEN // hide status bar
            }
        }
        //-------------------------fin barra--------------------------------------------------------------------------------------------------------------------
    }

    /**
     * This runs when the activity may be stopped or recreated, for example on rotation or when
     * another app comes to the front. Stopping the clip here keeps the sound from playing on while
     * the screen is not visible.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        stopsonido()
    }

    /**
     * On rotation, state is saved and the activity is then destroyed, so stopsonido runs twice.
     * The first call releases the player and the second finds null.
     */
    override fun onDestroy() {
        // Back finishes the screen without saving its state, so the player is released here.
        stopsonido()
        super.onDestroy()
    }

    /**
     * Only the layout is set up here. No player exists until a clip handler runs, so mediaPlayer
     * starts out null.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_familia)
    }

    // llama a los diferentes sonidos desde el  boton
    fun tiowayuu(view: View) {
        // The old player is released before a new one is made. Quick taps therefore never overlap
        // two clips, and the field always holds the latest one.
        stopsonido()
        // MediaPlayer.create prepares the resource synchronously and returns null if it cannot,
        // which is why there is a check before start.
        mediaPlayer =  MediaPlayer.create(this, R.raw.tio)
        // If create fails, the field stays null and the tap plays nothing. No error is shown.
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }

    /**
     * Each handler from here on repeats the tiowayuu sequence of stop, create, null check and
     * start, with its own R.raw id. Each is public with a single View parameter, which is the
     * signature a layout onClick attribute needs. Renaming a handler or changing its parameter
     * breaks that binding only at run time.
     */
    fun frasetiowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasetio)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }

    fun tiawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.tia)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }

    fun frasetiawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasetia)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }

    fun hijoswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.hijos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }

    fun frasehijoswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehijos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    /**
     * Which clip plays depends only on the R.raw id passed to create. The method name has no
     * effect on it.
     */
    fun sobrinowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.hijos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasesobrinowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasesobrino)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun hijowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.hijo)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasehijowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehijo)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun hijo_dos_wayuu(view: View) {
        stopsonido()
        // This id is also passed by hijowayuu and hijo_treswayuu. Each tap still builds a new
        // player, and none is cached or shared between the handlers.
        mediaPlayer =  MediaPlayer.create(this, R.raw.hijo)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasehijo_doswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehijo)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun hijo_treswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.hijo)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasehijo_treswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehijo)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun hijastrowayuu(view: View) {
        stopsonido()
        // create runs on the main thread, the thread click handlers run on, so a large clip would
        // block taps until it is prepared.
        mediaPlayer =  MediaPlayer.create(this, R.raw.hijastro)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasehijastrowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehijastro)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun hijastrawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.hijastra)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasehijastrawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehijastra)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun sobrino_doswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.sobrino_dos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasesobrino_doswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasesobrino_dos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun nietoswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.nietos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasenietoswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasenietos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun cunadowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.cunado)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasecunadowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasecunado)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun nietowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.nieto)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasenietowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasenieto)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun hermanowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.hermano)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasehermanowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehermano)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun padrastrowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.padrastro)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasepadrastrowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasepadrastro)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun padrewayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.padre)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasepadrewayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasepadre)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun tio_doswayuu(view: View) {
        stopsonido()
        // This is the same id used by padrewayuu. Both handlers build separate players from it.
        mediaPlayer =  MediaPlayer.create(this, R.raw.padre)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasetio_doswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasetio_dos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun hermano_doswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.hermano_dos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasehermano_doswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehermano_dos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun sobrino_treswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.sobrino_tres)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasesobrino_treswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasesobrino_tres)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun abuelowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.abuelo)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun fraseabuelowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.fraseabuelo)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun hermano_treswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.hermano_tres)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasehermano_treswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehermano_tres)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun tia_doswayuu(view: View) {
        stopsonido()
        // This id is also passed by sobrinawayuu further down.
        mediaPlayer =  MediaPlayer.create(this, R.raw.sobrina)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasetia_doswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasetia_dos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun sobrinawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.sobrina)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasesobrinawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasesobrina)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun madrewayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.madre)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasemadrewayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasemadre)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun madrastrawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.madrastra)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasemadrastrawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasemadrastra)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun hermanawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.hermana)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasehermanawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehermana)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun hermano_cuatrowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.hermano_cuatro)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasehermano_cuatrowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehermano_cuatro)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun hermano_cincowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.hermano_cinco)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasehermano_cincowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehermano_cinco)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    /**
     * The handlers from here to primowayuu follow the same pattern. Adding a clip means adding a
     * handler like these and referencing it from the layout's onClick.
     */
    fun mamawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.mama)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasemamawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasemama)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun biznietoswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.biznietos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasebiznietoswayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasebiznietos)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun abuelawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.abuela)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun fraseabuelawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.fraseabuela)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun papawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.papa)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasepapawayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasepapa)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun hijo_cuatrowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.hijo_cuatro)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun frasehijo_cuatrowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.frasehijo_cuatro)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    /**
     * A tap on another button while this clip plays cuts it off, because the next handler calls
     * stopsonido first.
     */
    fun primowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.primo)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }
    fun fraseprimowayuu(view: View) {
        stopsonido()
        mediaPlayer =  MediaPlayer.create(this, R.raw.fraseprimo)
        if (mediaPlayer != null) {
            mediaPlayer!!.start()
        }
    }

    /**
     * The clip is stopped before leaving. After that, finish takes this screen off the back stack,
     * so pressing Back in DialogosfamiliaActivity does not come back to it.
     */
    fun dialogosfamilia(view: View) {
        stopsonido()
        val intent = Intent(this, DialogosfamiliaActivity::class.java)
        startActivity(intent)
        // finish leads to onDestroy, which calls stopsonido again. That call finds null and does
        // nothing.
        finish()
    }

    /**
     * This follows the same steps as dialogosfamilia, but goes to TradicionalesActivity.
     */
    fun irmenu(view: View) {
        stopsonido()
        val intent = Intent(this, TradicionalesActivity::class.java)
        startActivity(intent)
        finish()
    }
    /**
     * Audio stops at once. The finish and the process exit wait 500 ms on the looper of the
     * calling thread, which is the main thread because click handlers run there.
     */
    fun salir(view: View) {
        stopsonido()
        // The posted block holds a reference to the activity. If the screen is destroyed within
        // the 500 ms, the block still runs.
        Handler().postDelayed({
            finish()
            // System.exit(0) ends the whole process with status 0, not only this screen, so every
            // other activity of the app goes with it.
            System.exit(0)
        }, 500)
    }
}
