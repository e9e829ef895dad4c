/*
 * Plays recorded audio clips for chemistry terms while keeping the screen in immersive fullscreen.
 * Most terms have two handlers, one playing a word clip and one a phrase clip whose resource name
 * starts with "frase". All of them share one MediaPlayer field: each handler calls stopsonido to
 * release the current player before creating and starting a new one, so this field never holds
 * more than one player. Saving state, destruction and the navigation handlers also call stopsonido
 * so sound stops when the screen is left. Fullscreen flags are set in onStart, put back by a
 * visibility listener when the bars reappear, and reapplied on window focus.
 */
package com.jalsavan.wayuudigital

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

class QuimicaActivity : AppCompatActivity() {

    /**
     * The only player this screen keeps; null means no player is allocated, and stopsonido sets it
     * back to null after each release.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Safe to call at any time: with no player it does nothing. Otherwise it stops playback,
     * resets and releases the native resources, so a replaced clip does not keep playing or hold
     * decoder resources.
     */
    fun stopsonido(){
        if (mediaPlayer != null){
            mediaPlayer!!.stop()
            mediaPlayer!!.reset()
            mediaPlayer!!.release()
            // Clearing the reference after release makes a second call a no-op and keeps any later
            // code from touching a released player.
            mediaPlayer=null
        }
    }
    /**
     * Other windows such as dialogs or the notification shade can take focus and bring the bars
     * back; regaining focus applies the immersive flags again.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    private fun hideSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                // Set the content to appear under the system bars so that the
                // content doesn't resize when the system bars hide and show.
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                // Hide the nav bar and status bar
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)
    }

    // Shows the system bars by removing all the flags
    // except for the ones that make the content appear under the system bars.
    private fun showSystemUI() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setContentView(R.layout.activity_quimica)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        setContentView(R.layout.activity_quimica)
    }

    /**
     * Runs each time the screen becomes visible, so the flags and the listener are set again after
     * returning from the background.
     */
    override fun onStart() {
        super.onStart()
        // FULLSCREEN
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        // The listener gets the new visibility bits. For example, once a touch reveals the bars
        // the system clears the FULLSCREEN bit, so (it and FULLSCREEN) is 0 and the full sticky
        // immersive set is applied. While FULLSCREEN is still set the result is nonzero and
        // nothing changes.
        window.decorView.setOnSystemUiVisibilityChangeListener {
            if ((it and View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
            }
        }
    }

    /**
     * The framework saves state before the screen may be stopped or recreated, as on rotation, so
     * a playing clip is cut off then and the player is freed.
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
        // Only inflates the layout; audio starts from the click handlers and fullscreen setup
        // happens in onStart.
        setContentView(R.layout.activity_quimica)
    }

    /**
     * Takes a View so its signature fits an android:onClick layout attribute. All play handlers
     * follow the same three steps: release the old player, create one for a raw resource, start
     * it.
     */
    fun atomowayuu(view: View){
        stopsonido()
        // MediaPlayer.create returns an already prepared player, or null if the resource cannot be
        // opened.
        mediaPlayer = MediaPlayer.create(this, R.raw.atomo)
        // With a null player the safe call skips start and the field stays null, so the next
        // stopsonido does nothing.
        mediaPlayer?.start()
    }

    /**
     * Phrase clip for the same term; because the word player is released first, word and phrase
     * never overlap.
     */
    fun fraseatomowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseatomo)
        mediaPlayer?.start()
    }

    /**
     * Tapping the same button while its clip plays restarts the clip from the beginning, since the
     * old player is released and a new one created.
     */
    fun densidadwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.densidad)
        mediaPlayer?.start()
    }

    fun frasedensidadwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasedensidad)
        mediaPlayer?.start()
    }

    fun destilacionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.destilacion)
        mediaPlayer?.start()
    }

    fun frasedestilacionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasedestilacion)
        mediaPlayer?.start()
    }

    fun destilarwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.destilar)
        mediaPlayer?.start()
    }

    fun frasedestilarwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasedestilar)
        mediaPlayer?.start()
    }

    fun ebullicionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.ebullicion)
        mediaPlayer?.start()
    }

    fun fraseebullicionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseebullicion)
        mediaPlayer?.start()
    }

    /**
     * Each handler names its own raw resource, so adding a term means a new resource plus a
     * handler with this same body.
     */
    fun ecuacioneswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.ecuaciones)
        mediaPlayer?.start()
    }

    fun fraseecuacioneswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseecuaciones)
        mediaPlayer?.start()
    }

    fun evaporacionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.evaporacion)
        mediaPlayer?.start()
    }

    fun fraseevaporacionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseevaporacion)
        mediaPlayer?.start()
    }

    fun evaporarwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.evaporar)
        mediaPlayer?.start()
    }

    fun fraseevaporarwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseevaporar)
        mediaPlayer?.start()
    }

    fun filtracionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.filtracion)
        mediaPlayer?.start()
    }

    fun frasefiltracionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasefiltracion)
        mediaPlayer?.start()
    }

    fun filtrarwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.filtrar)
        mediaPlayer?.start()
    }

    fun frasefiltrarwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasefiltrar)
        mediaPlayer?.start()
    }

    fun formulawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.formula)
        mediaPlayer?.start()
    }

    fun fraseformulawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseformula)
        mediaPlayer?.start()
    }

    fun gaseswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.gases)
        mediaPlayer?.start()
    }

    fun frasegaseswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasegases)
        mediaPlayer?.start()
    }

    fun imantacionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.imantacion)
        mediaPlayer?.start()
    }

    fun fraseimantacionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseimantacion)
        mediaPlayer?.start()
    }

    fun licuacionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.licuacion)
        mediaPlayer?.start()
    }

    fun fraselicuacionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraselicuacion)
        mediaPlayer?.start()
    }

    /**
     * Switching from any clip to this one stops the earlier sound at once instead of mixing the
     * two.
     */
    fun metaleswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.metales)
        mediaPlayer?.start()
    }

    fun frasemetaleswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasemetales)
        mediaPlayer?.start()
    }

    fun mezclaswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.mezclas)
        mediaPlayer?.start()
    }

    fun frasemezclaswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasemezclas)
        mediaPlayer?.start()
    }

    fun moleculawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.molecula)
        mediaPlayer?.start()
    }

    fun frasemoleculawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasemolecula)
        mediaPlayer?.start()
    }

    fun nometaleswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.nometales)
        mediaPlayer?.start()
    }

    fun frasenometaleswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasenometales)
        mediaPlayer?.start()
    }

    fun pesowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.peso)
        mediaPlayer?.start()
    }

    fun frasepesowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasepeso)
        mediaPlayer?.start()
    }

    /**
     * Works like the other term handlers; which button calls it is set outside this class.
     */
    fun atomicowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.atomico)
        mediaPlayer?.start()
    }

    fun fraseatomicowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseatomico)
        mediaPlayer?.start()
    }

    fun equivalentewayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.equivalente)
        mediaPlayer?.start()
    }

    fun fraseequivalentewayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseequivalente)
        mediaPlayer?.start()
    }

    fun aguawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.agua)
        mediaPlayer?.start()
    }

    fun fraseaguawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseagua)
        mediaPlayer?.start()
    }

    fun airewayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.aire)
        mediaPlayer?.start()
    }

    fun fraseairewayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseaire)
        mediaPlayer?.start()
    }

    /**
     * If creation fails here the previous clip has still already been stopped, so the screen is
     * left silent.
     */
    fun presionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.presion)
        mediaPlayer?.start()
    }

    fun frasepresionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasepresion)
        mediaPlayer?.start()
    }

    fun separacionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.separacion)
        mediaPlayer?.start()
    }

    fun fraseseparacionwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseseparacion)
        mediaPlayer?.start()
    }

    fun simboloswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.simbolos)
        mediaPlayer?.start()
    }

    fun frasesimboloswayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasesimbolos)
        mediaPlayer?.start()
    }

    fun tamizadowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.tamizado)
        mediaPlayer?.start()
    }

    fun frasetamizadowayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasetamizado)
        mediaPlayer?.start()
    }

    /**
     * Same stop-create-start sequence as every other clip handler.
     */
    fun temperaturawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.temperatura)
        mediaPlayer?.start()
    }

    fun frasetemperaturawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasetemperatura)
        mediaPlayer?.start()
    }

    fun valenciawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.valencia)
        mediaPlayer?.start()
    }

    fun frasevalenciawayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasevalencia)
        mediaPlayer?.start()
    }

    /**
     * The players are not released when a clip finishes on its own; the player stays held until
     * the next stopsonido call.
     */
    fun volumenwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.volumen)
        mediaPlayer?.start()
    }

    fun frasevolumenwayuu(view: View){
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasevolumen)
        mediaPlayer?.start()
    }

    /**
     * Stops sound before leaving so the clip does not continue under the next screen. finish
     * removes this screen, so Back from the dialogues screen does not come back here.
     */
    fun dialogosquimica(view: View){
        stopsonido()
        val intent = Intent(this,DialogosquimicaActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Same order as dialogosquimica: stop audio, open the menu screen, then close this one.
     */
    fun irmenu(view: View){
        stopsonido()
        val intent = Intent(this,NeologismosActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Audio stops at once; finishing and ending the process wait 500 ms on a handler.
     */
    fun salir(view: View) {
        stopsonido()
        // The no-argument Handler uses the calling thread's looper, which is the main thread when
        // this runs from a click.
        Handler().postDelayed({
            finish()
            // System.exit(0) ends the whole app process, not just this screen, so other open
            // screens of the app end with it.
            System.exit(0)
        },500)
    }
}
