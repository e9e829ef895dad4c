/*
 * Robolectric tests that drive the app's screens through navigation, onClick handlers, clip
 * playback and release, the delayed salir close, immersive flags and restored layouts. The class
 * lists below choose which screens each test covers. The helpers build a screen with open and
 * collect its Button views depth-first. They read each button's onClick method name by reflection
 * and reach the screen's player through getMediaPlayer, so tests can click by handler name and
 * check what played. expectedClip turns a handler name into the raw resource name its clip should
 * have.
 */
package com.jalsavan.wayuudigital

import android.app.Activity
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowPausedMessageQueue

@RunWith(RobolectricTestRunner::class)
class AppTest {
    /** The topic and dialogue screens, each with the click handlers of one word or line clip; topics in the order of their dialogues. */
    private val topics = listOf(SaludosActivity::class.java, FamiliaActivity::class.java, ColoresActivity::class.java,
        MatematicasActivity::class.java, SocialesActivity::class.java, QuimicaActivity::class.java)
    /**
     * Values are the prefixes of each dialogue's line clips, used by expectedClip (for example
     * "sal" gives salcalumno). The first six entries follow the order of topics, and computacion
     * comes last because topics has no entry for it.
     */
    private val dialogues: Map<Class<out Activity>, String> = mapOf(DialogossaludosActivity::class.java to "sal", DialogosfamiliaActivity::class.java to "fam",
        DialogoscoloresActivity::class.java to "col", DialogosmatematicasActivity::class.java to "mat",
        DialogossocialesActivity::class.java to "soc", DialogosquimicaActivity::class.java to "qui",
        DialogoscomputacionActivity::class.java to "com")
    /**
     * The screens covered by the clip, salir, immersive and restore tests. It leaves out both
     * menus, ComputacionActivity and CreditosActivity.
     */
    private val firstCommit = topics + dialogues.keys + NeologismosActivity::class.java
    private val all = firstCommit + listOf(MainActivity::class.java, TradicionalesActivity::class.java,
        ComputacionActivity::class.java, CreditosActivity::class.java)

    @Before
    fun clipsCanBePrepared() {
        // Runs before each test so that every clip prepares, with a 200 ms duration and no
        // preparation delay. One test replaces the provider with null to make preparation fail.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
    }

    /**
     * setup() runs create, start, postCreate, resume and visible, so the layout and its buttons
     * exist when this returns.
     */
    private fun open(screen: Class<out Activity>): Activity = Robolectric.buildActivity(screen).setup().get()

    /**
     * The walk is depth-first, so buttons come back in layout order. Tests rely on that order when
     * comparing handler lists and when choosing the first clips.
     */
    private fun View.buttons(): List<Button> = when (this) {
        is Button -> listOf(this)
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).buttons() }
        else -> emptyList()
    }

    /**
     * android.R.id.content is the frame that holds the view set by setContentView.
     */
    private fun Activity.buttons() = findViewById<View>(android.R.id.content)!!.buttons()

    /** The method that the button's android:onClick names. */
    private fun Button.handler(): String {
        // A button with android:onClick gets a listener that keeps the method name in its private
        // mMethodName field. Reading that field links a button to its handler without clicking it.
        val listener = shadowOf(this).onClickListener
        return listener.javaClass.getDeclaredField("mMethodName").apply { isAccessible = true }.get(listener) as String
    }

    /**
     * single fails unless exactly one button names this handler, and performClick returns true
     * only when a listener ran.
     */
    private fun Activity.click(handler: String) = assertTrue(buttons().single { it.handler() == handler }.performClick())

    /**
     * Looks up the public getMediaPlayer on the screen's own class; a screen without it makes
     * getMethod throw. A null result means the screen holds no player.
     */
    private fun Activity.player() = javaClass.getMethod("getMediaPlayer").invoke(this) as MediaPlayer?

    private fun Activity.clip() = resources.getResourceEntryName(shadowOf(player()!!).sourceResId)

    /**
     * END is the shadow's state after release(), so this checks that the player was released and
     * not just stopped.
     */
    private fun assertReleased(player: MediaPlayer) = assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).state)

    /**
     * Takes at most two clip buttons in layout order, either frase handlers or dialogue lines.
     * Because && binds tighter than ||, the dialogos exclusion (navigation handlers) applies only
     * to the dialogo branch.
     */
    private fun Activity.firstClipHandlers() = buttons().map { it.handler() }
        .filter { it.startsWith("frase") || it.startsWith("dialogo") && !it.startsWith("dialogos") }.take(2)

    /**
     * Each call opens a fresh screen, so earlier clicks cannot leave a started activity queued.
     * The message names the screen and handler when a check fails.
     */
    private fun assertLeads(from: Class<out Activity>, handler: String, to: Class<out Activity>) {
        val screen = open(from)
        screen.click(handler)
        assertEquals("$from.$handler", to.name, shadowOf(screen).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    /**
     * Digits in handler names are spelled out in clip names. Only 2 to 5 are mapped, and any other
     * digit makes getValue throw.
     */
    private val numbers = mapOf("2" to "dos", "3" to "tres", "4" to "cuatro", "5" to "cinco")

    /** Clips whose names differ from their handler's: shared words and the Colores groups. */
    private val otherClips = mapOf("sobrinowayuu" to "hijos", "hijo_dos_wayuu" to "hijo", "hijo_treswayuu" to "hijo",
        "frasehijo_doswayuu" to "frasehijo", "frasehijo_treswayuu" to "frasehijo", "tio_doswayuu" to "padre",
        "tia_doswayuu" to "sobrina", "figurawayuu" to "figurageometrica",
        "frasefigurawayuu" to "frasefigurageometrica") +
        listOf("basicos", "ganado", "caprinos", "ovinos", "caballos", "asnal", "gallinas").associate { "frase${it}wayuu" to "color$it" }

    private fun expectedClip(screen: Class<out Activity>, handler: String): String {
        // Explicit exceptions win over both rules below.
        otherClips[handler]?.let { return it }
        // Dialogue lines carry a letter from a to h and a speaker. For example,
        // dialogocalumnowayuu on DialogossaludosActivity gives "sal" + "c" + "alumno" =
        // salcalumno.
        val line = Regex("dialogo([a-h])(profesor|alumno)wayuu").matchEntire(handler)
        // getValue throws if a line handler shows up on a screen that is not in dialogues.
        if (line != null) return dialogues.getValue(screen) + line.groupValues[1] + line.groupValues[2]
        // Otherwise the suffix wayuu is dropped, then any trailing underscores, then digits are
        // spelled out. For example, bienvenidowayuu gives bienvenido, and a name ending 2_wayuu
        // ends in dos.
        return handler.removeSuffix("wayuu").trimEnd('_').replace(Regex("\\d")) { numbers.getValue(it.value) }
    }

    @Test
    fun appStartsAtMainActivityWithItsMenu() {
        val app = RuntimeEnvironment.getApplication()
        // The launch intent comes from the manifest's launcher entry, so this checks the manifest
        // as well as the class.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(MainActivity::class.java.name, launch.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, launch).setup().get()
        // Exactly these two buttons, in this layout order.
        assertEquals(listOf("tradicionales", "neologismos"), main.buttons().map { it.handler() })
    }

    @Test
    fun menusLeadOnAndEachIrmenuLeadsBack() {
        val neo = NeologismosActivity::class.java
        val trad = TradicionalesActivity::class.java
        // Relies on list order: the first three topics and their three dialogues are the
        // traditional ones, so their irmenu returns to TradicionalesActivity. Every other topic or
        // dialogue returns to NeologismosActivity.
        val traditional = topics.take(3) + dialogues.keys.take(3)
        val ways = listOf(
            Triple(MainActivity::class.java, "tradicionales", trad), Triple(MainActivity::class.java, "neologismos", neo),
            Triple(trad, "saludos", SaludosActivity::class.java), Triple(trad, "familia", FamiliaActivity::class.java),
            Triple(trad, "colores", ColoresActivity::class.java), Triple(trad, "irmenu", MainActivity::class.java),
            Triple(neo, "computacion", ComputacionActivity::class.java), Triple(neo, "matematicas", MatematicasActivity::class.java),
            Triple(neo, "sociales", SocialesActivity::class.java), Triple(neo, "quimica", QuimicaActivity::class.java),
            Triple(neo, "irmenu", MainActivity::class.java), Triple(ComputacionActivity::class.java, "irmenu", neo)) +
            (topics + dialogues.keys).map { Triple(it, "irmenu", if (it in traditional) trad else neo) }
        ways.forEach { (from, handler, to) -> assertLeads(from, handler, to) }
    }

    @Test
    fun everyButtonReachesItsHandler() {
        for (screen in all) {
            val activity = open(screen)
            val handlers = activity.buttons().map { it.handler() }
            // declaredMethods excludes inherited ones. Comparing sorted lists means each
            // View-taking method has exactly one button and no button names a method that is
            // missing.
            val declared = screen.declaredMethods.filter { it.parameterTypes.toList() == listOf(View::class.java) }
            assertEquals(screen.name, declared.map { it.name }.sorted(), handlers.sorted())
            // salir is skipped here because it schedules the app's close, which has its own test.
            for (handler in handlers - "salir") {
                activity.click(handler)
                val started = shadowOf(activity).nextStartedActivity
                // nextStartedActivity consumes the queued intent. A null result means the handler
                // played a clip instead of navigating, so the clip must be playing and be the
                // resource expectedClip predicts.
                if (started == null) {
                    assertTrue("$screen.$handler", activity.player()!!.isPlaying)
                    assertEquals("$screen.$handler", expectedClip(screen, handler), activity.clip())
                } else {
                    assertTrue(activity.isFinishing)
                }
            }
        }
    }

    @Test
    fun topicsAndDialoguesLeadToEachOtherAndDialoguesToCredits() {
        // mapOf keeps insertion order, so each dialogue pairs with its topic, and
        // ComputacionActivity is appended to match the seventh dialogue.
        for ((dialogue, topic) in dialogues.keys.zip(topics + ComputacionActivity::class.java)) {
            // For example, ColoresActivity gives colores, so the handlers checked are
            // dialogoscolores and coloreswayuu.
            val name = topic.simpleName.removeSuffix("Activity").lowercase()
            assertLeads(topic, "dialogos$name", dialogue)
            assertLeads(dialogue, "${name}wayuu", topic)
            assertLeads(dialogue, "ircreditos", CreditosActivity::class.java)
        }
        val credits = open(CreditosActivity::class.java).findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        // The credits root must hold exactly two children, both TextViews; any other view type
        // fails the cast.
        assertEquals(listOf("Créditos", "Wayuu Digital"), (0 until credits.childCount).map { (credits.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun oneClipAtATime() {
        for (screen in firstCommit - NeologismosActivity::class.java) {
            val controller = Robolectric.buildActivity(screen).setup()
            val activity = controller.get()
            // The destructuring throws unless the screen has at least two clip buttons.
            val (first, second) = activity.firstClipHandlers()
            activity.click(first)
            val playing = activity.player()!!
            activity.click(second)
            // Starting a second clip must release the first one.
            assertReleased(playing)
            val next = activity.player()!!
            assertTrue(next.isPlaying)
            // Saving state must release the current player and clear the reference, so no clip
            // survives the screen going to the background.
            controller.saveInstanceState(Bundle())
            assertReleased(next)
            assertNull(screen.name, activity.player())
            // Back closes the screen without saving state: the clip still ends with it
            activity.click(first)
            val left = activity.player()!!
            activity.onBackPressed()
            assertTrue(activity.isFinishing)
            controller.pause().stop().destroy()
            // The clip started before Back must be released by the end of the lifecycle, whichever
            // step releases it.
            assertReleased(left)
        }
        // Saludos dialogues: the student's third line plays too
        val dialogue = open(DialogossaludosActivity::class.java)
        // The Saludos dialogue has a third line, c, for both speakers, and switching between them
        // releases the teacher's player.
        dialogue.click("dialogocprofesorwayuu")
        val teacher = dialogue.player()!!
        dialogue.click("dialogocalumnowayuu")
        assertReleased(teacher)
        assertEquals("salcalumno", dialogue.clip())
    }

    @Test
    fun aClipThatCannotBePreparedLeavesTheScreenSilentAndWorking() {
        // With no media info, no clip can be prepared. The screen must end with no player and
        // still navigate.
        ShadowMediaPlayer.setMediaInfoProvider { null }
        val saludos = open(SaludosActivity::class.java)
        saludos.click("bienvenidowayuu")
        assertNull(saludos.player())
        saludos.click("irmenu")
        assertTrue(saludos.isFinishing)
    }

    @Test
    fun salirStopsTheSoundAndClosesHalfASecondLater() {
        for (screen in firstCommit) {
            val activity = open(screen)
            // firstOrNull because a screen may have no clip button; in that case there is nothing
            // playing to release.
            val handler = activity.firstClipHandlers().firstOrNull()
            handler?.let { activity.click(it) }
            val playing = activity.player()
            activity.click("salir")
            playing?.let { assertReleased(it) }
            // NeologismosActivity plays its own botondos clip on salir, so it keeps a player.
            // Every other screen ends with none.
            if (screen == NeologismosActivity::class.java) assertEquals("botondos", activity.clip())
            else assertNull(activity.player())
            val looper = shadowOf(Looper.getMainLooper())
            // The close is posted 500 ms after the click. The paused looper has not advanced the
            // clock, so uptimeMillis still equals the click time.
            assertEquals(screen.name, SystemClock.uptimeMillis() + 500, looper.lastScheduledTaskTime.toMillis())
            // The screen stays open until that posted task runs.
            assertFalse(activity.isFinishing)
            // the close ends the process: it is dropped before it can run
            (shadowOf(Looper.getMainLooper().queue) as ShadowPausedMessageQueue).reset()
        }
    }

    @Test
    fun immersiveFullScreen() {
        val sticky = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN
        for (screen in firstCommit) {
            val controller = Robolectric.buildActivity(screen).create().start()
            val decor = controller.get().window.decorView
            // After create and start, only hide-navigation and fullscreen are set. The layout and
            // sticky flags appear once the window gains focus.
            assertEquals(screen.name, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN, decor.systemUiVisibility)
            controller.postCreate(null).resume().visible().windowFocusChanged(true)
            assertEquals(screen.name, sticky, decor.systemUiVisibility)
            decor.systemUiVisibility = 0
            // A change report that still has FULLSCREEN set leaves the flags alone. A report of 0
            // (bars shown) makes the screen reapply the sticky set.
            decor.dispatchSystemUiVisibilityChanged(View.SYSTEM_UI_FLAG_FULLSCREEN)
            assertEquals(screen.name, 0, decor.systemUiVisibility)
            decor.dispatchSystemUiVisibilityChanged(0)
            assertEquals(screen.name, sticky, decor.systemUiVisibility)
        }
    }

    @Test
    fun restoredScreenShowsItsLayoutAgain() {
        for (screen in firstCommit) {
            val saved = Bundle()
            // Handlers are listed from a screen that was set up normally and then had its state
            // saved.
            val handlers = Robolectric.buildActivity(screen).setup().saveInstanceState(saved).get().buttons().map { it.handler() }
            val controller = Robolectric.buildActivity(screen).create(saved).start()
            val content = controller.get().findViewById<ViewGroup>(android.R.id.content)!!
            // Keeps the view inflated by onCreate before the restore.
            val created = content.getChildAt(0)
            controller.restoreInstanceState(saved)
            // Restoring must inflate the layout again as a new root view, with the same buttons in
            // the same order.
            assertNotSame(screen.name, created, content.getChildAt(0))
            assertEquals(screen.name, handlers, controller.get().buttons().map { it.handler() })
        }
    }
}
