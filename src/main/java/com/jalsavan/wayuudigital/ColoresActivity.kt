/*
 * Shows one full-screen layout of tap targets, each bound to a handler that plays a single raw
 * audio clip, plus handlers that move to two other screens or close the app. All playback goes
 * through the one mediaPlayer field. Every play handler first calls stopsonido to stop and release
 * whatever is loaded, then creates and starts a fresh player, so at most one clip sounds at a
 * time. Lifecycle callbacks also call stopsonido, which releases the player when state is saved
 * and when the screen is destroyed. Immersive full-screen flags are set in onStart, and both a
 * visibility listener and every regain of window focus reapply them.
 */
package com.jalsavan.wayuudigital

import android.content.Intent
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.PersistableBundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity

class ColoresActivity : AppCompatActivity() {
    /**
     * Holds the only live player, or null when nothing is loaded. The handlers replace it and
     * stopsonido clears it, so this field never keeps a reference to a released player.
     */
    var mediaPlayer: MediaPlayer? = null

    /**
     * Tears down the current player in the order stop, reset, release. Every step uses ?., so
     * calling this with no player, or twice in a row, does nothing. onDestroy relies on that after
     * a handler such as irmenu has already released the player. It must run before a new player is
     * assigned, or the old one would be dropped without being released.
     */
    fun stopsonido() {
        mediaPlayer?.stop()
        mediaPlayer?.reset()
        mediaPlayer?.release()
        // Clearing the field makes the next call a no-op, instead of calling stop on a released
        // player.
        mediaPlayer = null
    }

    /**
     * Reapplies the immersive flags each time the window gains focus, for example after a dialog
     * or the notification shade closes over it, because the bars may have been shown meanwhile.
     * Losing focus changes nothing.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            hideSystemUI()
        }
    }

    /**
     * Hides the status and navigation bars. The three LAYOUT flags lay the content out as if the
     * bars were absent, so it does not shift when they appear. IMMERSIVE_STICKY lets a swipe show
     * the bars briefly, then the system hides them again without clearing these flags.
     */
    private fun hideSystemUI() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    private fun showSystemUI() {
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        setContentView(R.layout.activity_colores)
    }

    override fun onSaveInstanceState(outState: Bundle, outPersistentState: PersistableBundle) {
        super.onSaveInstanceState(outState, outPersistentState)
        setContentView(R.layout.activity_colores)
    }

    /**
     * Sets a narrower flag set than hideSystemUI, with no layout or sticky flags, then installs a
     * listener that widens it to the full set. With non-sticky HIDE_NAVIGATION, a user touch makes
     * the system clear the flags, and that change fires the listener.
     */
    override fun onStart() {
        super.onStart()
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        window.decorView.setOnSystemUiVisibilityChangeListener { visibility ->
            // Re-enter immersive mode once the system bars become visible again
            if (visibility and View.SYSTEM_UI_FLAG_FULLSCREEN == 0) {
                // Writes the same six flags as hideSystemUI, so after the bars first reappear the
                // screen stays in sticky immersive mode.
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
        }
    }

    /**
     * Releases the clip whenever the system saves this screen's state, as it does when the screen
     * goes to the background or is about to be recreated, so audio does not keep playing off
     * screen. A recreated instance starts with a null player.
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
     * Only inflates the layout. No player exists until a handler runs, and savedInstanceState is
     * not read here.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_colores)
    }

    /**
     * Every handler below follows this shape: release the current player, create one for a single
     * raw resource, start it. The View parameter has the signature Android requires for methods
     * bound through a layout's onClick attribute, and it is not used. Tapping a second target
     * mid-clip cuts the first clip off; clips are never queued or mixed.
     */
    fun frasebasicoswayuu(view: View) {
        stopsonido()
        // MediaPlayer.create returns an already prepared player, or null if the resource cannot be
        // loaded. On null the field stays null and the ?.start below is skipped, so a clip that
        // fails to load stays silent rather than throwing.
        mediaPlayer = MediaPlayer.create(this, R.raw.colorbasicos)
        mediaPlayer?.start()
    }

    fun fraseganadowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colorganado)
        mediaPlayer?.start()
    }

    fun frasecaprinoswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colorcaprinos)
        mediaPlayer?.start()
    }

    fun fraseovinoswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colorovinos)
        mediaPlayer?.start()
    }

    fun frasecaballoswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colorcaballos)
        mediaPlayer?.start()
    }

    fun fraseasnalwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colorasnal)
        mediaPlayer?.start()
    }

    fun frasegallinaswayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.colorgallinas)
        mediaPlayer?.start()
    }

    /**
     * Nothing checks which clip was playing. Tapping the same target twice therefore releases the
     * first player and starts a new one, which plays the clip again from the beginning.
     */
    fun amarillowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.amarillo)
        mediaPlayer?.start()
    }

    fun fraseamarillowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseamarillo)
        mediaPlayer?.start()
    }

    fun azulwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.azul)
        mediaPlayer?.start()
    }

    fun fraseazulwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraseazul)
        mediaPlayer?.start()
    }

    fun rojowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.rojo)
        mediaPlayer?.start()
    }

    fun fraserojowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.fraserojo)
        mediaPlayer?.start()
    }

    fun negrowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.negro)
        mediaPlayer?.start()
    }

    fun frasenegrowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this, R.raw.frasenegro)
        mediaPlayer?.start()
    }

    fun blancowayuu(view: View) {
        stopsonido()
        // Only the resource id differs from the handlers above. Adding a clip means adding a raw
        // file plus a handler of this same shape.
        mediaPlayer = MediaPlayer.create(this,R.raw.blanco)
        mediaPlayer?.start()
    }

    fun fraseblancowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.fraseblanco)
        mediaPlayer?.start()
    }

    fun beigewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.beige)
        mediaPlayer?.start()
    }

    fun frasebeigewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasebeige)
        mediaPlayer?.start()
    }

    fun marronwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.marron)
        mediaPlayer?.start()
    }

    fun frasemarronwayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasemarron)
        mediaPlayer?.start()
    }

    fun verdewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.verde)
        mediaPlayer?.start()
    }

    fun fraseverdewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.fraseverde)
        mediaPlayer?.start()
    }

    fun celestewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.celeste)
        mediaPlayer?.start()
    }

    fun frasecelestewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.fraseceleste)
        mediaPlayer?.start()
    }

    fun joscawayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.josca)
        mediaPlayer?.start()
    }

    fun frasejoscawayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasejosca)
        mediaPlayer?.start()
    }

    fun coloradoclarowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.coloradoclaro)
        mediaPlayer?.start()
    }

    fun frasecoloradoclarowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecoloradoclaro)
        mediaPlayer?.start()
    }

    /**
     * The handler name carries a digit, while the resource it plays spells the suffix out
     * (negro2wayuu plays R.raw.negrodos). Search by resource name when matching a handler to its
     * file.
     */
    fun negro2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.negrodos)
        mediaPlayer?.start()
    }

    fun frasenegro2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasenegrodos)
        mediaPlayer?.start()
    }

    fun pintadowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.pintado)
        mediaPlayer?.start()
    }

    fun frasepintadowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasepintado)
        mediaPlayer?.start()
    }

    fun coloradofuertewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.coloradofuerte)
        mediaPlayer?.start()
    }

    fun frasecoloradofuertewayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecoloradofuerte)
        mediaPlayer?.start()
    }

    fun coloradowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.colorado)
        mediaPlayer?.start()
    }

    fun frasecoloradowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecolorado)
        mediaPlayer?.start()
    }

    fun grisclarowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.grisclaro)
        mediaPlayer?.start()
    }

    fun frasegrisclarowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasegrisclaro)
        mediaPlayer?.start()
    }

    fun pintadawayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.pintada)
        mediaPlayer?.start()
    }

    fun frasepintadawayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasepintada)
        mediaPlayer?.start()
    }

    fun pintada2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.pintadados)
        mediaPlayer?.start()
    }

    fun frasepintada2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasepintadados)
        mediaPlayer?.start()
    }

    fun negrocoloradowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.negrocolorado)
        mediaPlayer?.start()
    }

    fun frasenegrocoloradowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasenegrocolorado)
        mediaPlayer?.start()
    }

    fun frasecolorado2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecoloradodos)
        mediaPlayer?.start()
    }

    fun blanco2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.blancodos)
        mediaPlayer?.start()
    }

    fun fraseblanco2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.fraseblancodos)
        mediaPlayer?.start()
    }

    fun frasecolorado3wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecoloradotres)
        mediaPlayer?.start()
    }

    fun negro3wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.negrotres)
        mediaPlayer?.start()
    }

    fun frasenegro3wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasenegrotres)
        mediaPlayer?.start()
    }

    fun frasenegrocolorado2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasenegrocoloradodos)
        mediaPlayer?.start()
    }

    fun coloradofuerte2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.coloradofuertedos)
        mediaPlayer?.start()
    }

    fun frasecoloradofuerte2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecoloradofuertedos)
        mediaPlayer?.start()
    }

    fun amarilloclarowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.amarilloclaro)
        mediaPlayer?.start()
    }

    fun fraseamarilloclarowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.fraseamarilloclaro)
        mediaPlayer?.start()
    }

    fun rubiowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.rubio)
        mediaPlayer?.start()
    }

    fun fraserubiowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.fraserubio)
        mediaPlayer?.start()
    }

    /**
     * Same digit-to-word pairing as above: colorado4wayuu plays R.raw.coloradocuatro.
     */
    fun colorado4wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.coloradocuatro)
        mediaPlayer?.start()
    }

    fun frasecolorado4wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecoloradocuatro)
        mediaPlayer?.start()
    }

    fun negro4wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.negrocuatro)
        mediaPlayer?.start()
    }

    fun frasenegro4wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasenegrocuatro)
        mediaPlayer?.start()
    }

    fun grisclaro2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.grisclarodos)
        mediaPlayer?.start()
    }

    fun frasegrisclaro2wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasegrisclarodos)
        mediaPlayer?.start()
    }

    fun grisoscurowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.grisoscuro)
        mediaPlayer?.start()
    }

    fun frasegrisoscurowayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasegrisoscuro)
        mediaPlayer?.start()
    }

    fun pintada3wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.pintadatres)
        mediaPlayer?.start()
    }

    fun frasepintada3wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasepintadatres)
        mediaPlayer?.start()
    }

    fun fraseblanco3wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.fraseblancotres)
        mediaPlayer?.start()
    }

    /**
     * frasenegro5wayuu plays R.raw.frasenegrocinco. As with the other numbered handlers, the digit
     * and the spelled suffix are kept in step only by hand.
     */
    fun frasenegro5wayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasenegrocinco)
        mediaPlayer?.start()
    }

    fun frasecoloradawayuu(view: View) {
        stopsonido()
        mediaPlayer = MediaPlayer.create(this,R.raw.frasecolorada)
        mediaPlayer?.start()
    }
    /**
     * Stops audio before leaving, so the clip does not keep playing under the next screen. It then
     * finishes this screen, which removes it from the back stack. The onDestroy that follows calls
     * stopsonido again, which is a no-op because the field is already null.
     */
    fun dialogoscolores(view: View) {
        stopsonido()
        startActivity(Intent(this, DialogoscoloresActivity::class.java))
        finish()
    }

    /**
     * Same exit path as dialogoscolores, but the target is TradicionalesActivity. Because finish
     * is called, pressing back from that screen does not return here.
     */
    fun irmenu(view: View) {
        stopsonido()
        startActivity(Intent(this, TradicionalesActivity::class.java))
        finish()
    }


    /**
     * Releases the player at once. After the delay it finishes the screen and ends the whole
     * process with System.exit(0).
     */
    fun salir(view: View) {
        stopsonido()
        // The no-argument Handler binds to the calling thread's looper, so the posted block runs
        // on the main thread. Tapping again before it fires posts a second block, and whichever
        // runs first ends the process.
        val handler = Handler()
        handler.postDelayed({
            finish()
            System.exit(0) // Cierra completamente la app
        }, 500) // 500 milisegundos = 0.5 segundos
    }
}
