/*
 * Screen that plays short recorded audio clips when its buttons are tapped, and keeps itself in
 * full-screen immersive mode. Every clip handler first calls stopsonido to release whatever player
 * exists, then builds a fresh MediaPlayer from one raw resource and starts it. So the shared
 * mediaPlayer field holds at most one live player. The lifecycle callbacks use that same field:
 * saving state and destruction release it, while focus and system-UI visibility changes reapply
 * the hide flags. The navigation handlers release audio before they launch another screen or
 * close, and then they finish this one.
 */
package com.jalsavan.wayuudigital

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class SaludosActivity : AppCompatActivity() {
    /**
     * The one player owned by this screen. It is null before the first tap and after every
     * stopsonido call, so every use goes through safe calls, and null simply means there is
     * nothing to stop or start.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Tears the current player down in the order stop, reset, release, then drops the reference.
     * Each call is a safe call, so running this with no player does nothing, which lets every
     * handler and lifecycle callback call it unconditionally. Clearing the field afterward keeps a
     * later call from touching a released player.
     */
    fun stopsonido() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Builds the full immersive flag set by OR-ing six constants. The LAYOUT_ flags keep the
     * content laid out as if the bars were already gone, so hiding or showing them does not resize
     * the view. IMMERSIVE_STICKY lets a swipe reveal the bars only briefly; the system then hides
     * them again without clearing the hide flags.
     */
    private fun hideSystemUI() {
        var flags = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        flags = flags or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        flags = flags or View.SYSTEM_UI_FLAG_FULLSCREEN

        window.decorView.systemUiVisibility = flags
    }

    /**
     * The hide flags can be cleared while the window is unfocused, for example behind a dialog or
     * while another app is in front, so they are reapplied each time the window regains focus.
     * Losing focus changes nothing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun showSystemUI() {
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.decorView.systemUiVisibility = flags
    }


    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setContentView(R.layout.activity_saludos)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        setContentView(R.layout.activity_saludos)
    }

    override fun onStart() {
        super.onStart()
        // This first pass sets only the two hide flags, without IMMERSIVE_STICKY, so a user
        // interaction can bring the bars back. The listener below catches that and switches to the
        // full sticky set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        // Go back to immersive mode as soon as the status bar is shown again
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if ((visibility and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                // Example: a swipe that shows the status bar reports a visibility with the
                // FULLSCREEN bit cleared, the AND gives 0, and the same six flags used by
                // hideSystemUI are written back. If the bit is still set, the AND is nonzero and
                // nothing happens.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                        View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }

    /**
     * The system saves state when this screen may be stopped or recreated, so the clip is stopped
     * and its player released here rather than left playing behind another screen.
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
     * Only the layout is set up here; no player exists until the first clip handler runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_saludos)
    }

    /**
     * Pattern shared by every clip handler below: release the old player first so two clips never
     * play together, then call MediaPlayer.create. It returns an already prepared player, or null
     * if the resource cannot be opened, in which case the safe call to start skips playback
     * silently. Taking a single View argument is the shape required for a click handler named in a
     * layout's onClick attribute.
     */
    fun bienvenidowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.bienvenido)
        mediaPlayer?.start()
    }

    /**
     * Handlers come in pairs, one without the frase prefix and one with it, each bound to the raw
     * resource of the matching name. Both replace whatever is playing in the same way.
     */
    fun frasebienvenidowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasebienvenido)
        mediaPlayer?.start()
    }

    fun bienvenidoswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.bienvenidos)
        mediaPlayer?.start()
    }

    fun frasebienvenidoswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasebienvenidos)
        mediaPlayer?.start()
    }

    fun quetalwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.quetal)
        mediaPlayer?.start()
    }

    fun frasequetalwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasequetal)
        mediaPlayer?.start()
    }

    fun comoestaswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comoestas)
        mediaPlayer?.start()
    }

    fun frasecomoestaswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasecomoestas)
        mediaPlayer?.start()
    }

    /**
     * Handlers whose names end in 2wayuu load the resource with the dos suffix, because the
     * resource names spell the number out; comoestas2wayuu plays R.raw.comoestasdos.
     */
    fun comoestas2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comoestasdos)
        mediaPlayer?.start()
    }

    fun frasecomoestas2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasecomoestasdos)
        mediaPlayer?.start()
    }

    fun comoestanwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comoestan)
        mediaPlayer?.start()
    }

    fun frasecomoestanwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasecomoestan)
        mediaPlayer?.start()
    }

    fun comoestan2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comoestandos)
        mediaPlayer?.start()
    }

    fun frasecomoestan2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasecomoestandos)
        mediaPlayer?.start()
    }

    fun novedadwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.novedad)
        mediaPlayer?.start()
    }

    fun frasenovedadwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasenovedad)
        mediaPlayer?.start()
    }

    fun dondevieneswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.dondevienes)
        mediaPlayer?.start()
    }

    fun frasedondevieneswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasedondevienes)
        mediaPlayer?.start()
    }

    fun dondevienes2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.dondevienesdos)
        mediaPlayer?.start()
    }

    fun frasedondevienes2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasedondevienesdos)
        mediaPlayer?.start()
    }

    fun dondevaswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.dondevas)
        mediaPlayer?.start()
    }

    fun frasedondevaswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasedondevas)
        mediaPlayer?.start()
    }

    fun dondevas2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.dondevasdos)
        mediaPlayer?.start()
    }

    fun frasedondevas2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasedondevasdos)
        mediaPlayer?.start()
    }

    fun dondevanwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.dondevan)
        mediaPlayer?.start()
    }

    fun frasedondevanwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasedondevan)
        mediaPlayer?.start()
    }

    fun quienvaswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.quienvas)
        mediaPlayer?.start()
    }

    fun frasequienvaswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasequienvas)
        mediaPlayer?.start()
    }

    fun quienvas2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.quienvasdos)
        mediaPlayer?.start()
    }

    fun frasequienvas2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasequienvasdos)
        mediaPlayer?.start()
    }

    fun graciaswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.gracias)
        mediaPlayer?.start()
    }

    fun frasegraciaswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasegracias)
        mediaPlayer?.start()
    }

    fun bondadwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.bondad)
        mediaPlayer?.start()
    }

    fun frasebondadwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasebondad)
        mediaPlayer?.start()
    }

    fun hazbienwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.hazbien)
        mediaPlayer?.start()
    }

    fun frasehazbienwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasehazbien)
        mediaPlayer?.start()
    }

    fun ayudamewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.ayudame)
        mediaPlayer?.start()
    }

    fun fraseayudamewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseayudame)
        mediaPlayer?.start()
    }

    fun favorecerawayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.favorecera)
        mediaPlayer?.start()
    }

    fun frasefavorecerawayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasefavorecera)
        mediaPlayer?.start()
    }

    fun unmomentowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.unmomento)
        mediaPlayer?.start()
    }

    fun fraseunmomentowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseunmomento)
        mediaPlayer?.start()
    }

    fun oigamewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.oigame)
        mediaPlayer?.start()
    }

    fun fraseoigamewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseoigame)
        mediaPlayer?.start()
    }

    fun amablewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.amable)
        mediaPlayer?.start()
    }

    fun fraseamablewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseamable)
        mediaPlayer?.start()
    }

    fun cantamewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.cantame)
        mediaPlayer?.start()
    }

    fun frasecantamewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasecantame)
        mediaPlayer?.start()
    }

    fun amable2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.amabledos)
        mediaPlayer?.start()
    }

    fun fraseamable2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseamabledos)
        mediaPlayer?.start()
    }

    /**
     * Likewise, a 3 in the handler name maps to the tres suffix, so amable3wayuu plays
     * R.raw.amabletres.
     */
    fun amable3wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.amabletres)
        mediaPlayer?.start()
    }

    fun fraseamable3wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseamabletres)
        mediaPlayer?.start()
    }

    fun ensenamewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.ensename)
        mediaPlayer?.start()
    }

    fun fraseensenamewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseensename)
        mediaPlayer?.start()
    }

    fun amabilidadwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.amabilidad)
        mediaPlayer?.start()
    }

    fun fraseamabilidadwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseamabilidad)
        mediaPlayer?.start()
    }

    fun bailarwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.bailar)
        mediaPlayer?.start()
    }

    fun frasebailarwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasebailar)
        mediaPlayer?.start()
    }

    fun quierowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.quiero)
        mediaPlayer?.start()
    }

    fun frasequierowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasequiero)
        mediaPlayer?.start()
    }

    /**
     * Audio is released before the next screen is launched so no clip keeps playing over it.
     * finish then removes this screen, so Back from the next screen does not return here.
     */
    fun dialogossaludos(view: View) {
        stopsonido()
        startActivity(Intent(this, DialogossaludosActivity::class.java))
        finish()
    }

    /**
     * Same order as dialogossaludos, but this one opens TradicionalesActivity. onDestroy will call
     * stopsonido again afterward, which does nothing because the field is already null.
     */
    fun irmenu(view: View) {
        stopsonido()
        startActivity(Intent(this, TradicionalesActivity::class.java))
        finish()
    }

    /**
     * Sound stops at once, while closing waits 500 milliseconds on a Handler bound to the calling
     * thread's looper, here the main thread. The screen stays on display during that half second,
     * and onDestroy releases any player started in that interval.
     */
    fun salir(view: View) {
        stopsonido()
        Handler().postDelayed({
            finish()
            System.exit(0)
        }, 500)
    }
}
