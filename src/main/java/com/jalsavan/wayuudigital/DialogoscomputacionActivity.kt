/*
 * Plays recorded dialogue clips for the computing-vocabulary screen and keeps the screen in
 * immersive full-screen mode. One nullable MediaPlayer field is shared by all handlers: each clip
 * handler calls stopsonido and then fills the field with a new player, so clips replace each other
 * instead of overlapping. onStart hides the bars and installs a listener that restores them, and
 * focus changes reapply the same flags. The remaining handlers stop audio before leaving the
 * screen or exiting the app.
 */
package com.jalsavan.wayuudigital

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

class DialogoscomputacionActivity : AppCompatActivity() {
    /**
     * Null whenever no clip is loaded. It is assigned only by the clip handlers, and only after
     * stopsonido has cleared the previous player.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Tears the player down fully (stop, reset, release) and drops the reference. When the field
     * is null, each ?. call is skipped, so calling this again is harmless.
     */
    fun stopsonido() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        mediaPlayer = null
    }

    /**
     * Reapplies the hidden-bar flags every time the window gains focus, since the bars can
     * reappear while another window has focus.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }
    private fun showSystemUI() {
        window.decorView.systemUiVisibility = (
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setContentView(R.layout.activity_dialogoscomputacion)
    }

    override fun onSaveInstanceState(outState: Bundle , outPersistentState: PersistableBundle ) {
        super.onSaveInstanceState(outState, outPersistentState)
        setContentView(R.layout.activity_dialogoscomputacion)
    }

    override fun onStart() {
        super.onStart()

        // This first set of flags lacks IMMERSIVE_STICKY, so a touch brings the bars back. That
        // change clears FULLSCREEN, and the listener below then applies the complete set.
        this.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN

        // Re-enter immersive mode whenever the system bars come back
        this.window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                // The check groups as (visibility and FULLSCREEN) == 0, so this block runs only
                // once the bars have actually returned.
                this.window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_FULLSCREEN)
            }
        }
    }
    /**
     * Releases the player as the screen's state is saved, so a clip does not keep playing while
     * the screen is in the background or being recreated.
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

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dialogoscomputacion)
    }
    /**
     * The pattern for every clip: clear the old player, create one for this raw resource, then
     * start it. If create returns null, ?.start does nothing and no sound plays.
     */
    fun dialogoaprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comaprofesor)
        mediaPlayer?.start()
    }
    fun dialogoaalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comaalumno)
        mediaPlayer?.start()
    }
    fun dialogobprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.combprofesor)
        mediaPlayer?.start()
    }
    fun dialogobalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.combalumno)
        mediaPlayer?.start()
    }
    fun dialogocprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comcprofesor)
        mediaPlayer?.start()
    }
    fun dialogocalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comcalumno)
        mediaPlayer?.start()
    }
    fun dialogodprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comdprofesor)
        mediaPlayer?.start()
    }
    fun dialogodalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comdalumno)
        mediaPlayer?.start()
    }
    fun dialogoeprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comeprofesor)
        mediaPlayer?.start()
    }
    fun dialogoealumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comealumno)
        mediaPlayer?.start()
    }
    fun dialogofprofesorwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comfprofesor)
        mediaPlayer?.start()
    }
    fun dialogofalumnowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.comfalumno)
        mediaPlayer?.start()
    }
    /**
     * Stops audio, then 500 ms later on the calling thread's looper finishes the screen and calls
     * System.exit(0), which ends the whole process.
     */
    fun salir(view: View) {
        stopsonido()
        Handler().postDelayed({
            finish()
            System.exit(0) }, 500)
    }
    /**
     * Stops audio and starts the neologisms menu. finish then removes this screen, so Back does
     * not return to it.
     */
    fun irmenu(view: View) {
        stopsonido()
        startActivity(Intent(this, NeologismosActivity::class.java))
        finish()
    }
    fun computacionwayuu(view: View) {
        stopsonido()
        startActivity(Intent(this, ComputacionActivity::class.java))
        finish()
    }
    fun ircreditos(view: View) {
        stopsonido()
        startActivity(Intent(this, CreditosActivity::class.java))
        finish()

    }
}
