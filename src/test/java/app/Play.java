/*
 * Runs the game inside a Robolectric test and drives it from standard input, printing the stage's
 * actor tree after each command; other tests reuse start, tap and waitFor. All work happens on the
 * main looper: waitFor idles it for a span, and send dispatches each MotionEvent to the decor view
 * and then idles it, so each step finishes before the next begins. drag turns the stage
 * coordinates that print shows back into window pixels through two probe points. main runs the
 * play test through JUnitCore and exits with 0 on success, 1 otherwise.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.zalnonex.match.MainActivityWithAds;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.BaseUi;

/**
 * Starts the game under Robolectric, prints what the screen holds, then plays typed commands:
 * {@code tap X Y}, {@code tap TEXT}, {@code drag X1 Y1 X2 Y2 ...}, {@code back}, {@code wait S},
 * {@code print}. Coordinates are stage units (y up), as printed.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
    public static void main(String[] args) {
        org.junit.runner.Result result = JUnitCore.runClasses(Play.class);
        // JUnitCore.runClasses only collects failures in the Result, so their stack traces are
        // printed here by hand.
        result.getFailures().forEach(failure -> failure.getException().printStackTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Set by start; every other method reaches the activity through it, so start must run first.
     */
    public ActivityController<MainActivityWithAds> controller;

    /** Starts the launcher activity and lets it load up to its first screen. */
    public void start() {
        // setup takes the activity through create, start and resume, and the three-second idle
        // lets its posted loading work run.
        controller = Robolectric.buildActivity(MainActivityWithAds.class).setup();
        waitFor(3);
    }

    /** Starts the game and opens level 1's board as a player does: Start, level 1 on the map, Play. */
    public void openLevelOne() {
        start();
        tap("Start");
        waitFor(1);
        // A fixed stage point rather than a text lookup; the one-second waits let each screen
        // settle before the next step.
        touch(522, 288); // level 1 on the map
        waitFor(1);
        tap("Play");
        waitFor(1);
    }

    @Test
    public void play() throws Exception {
        start();
        print();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Reads until input ends; each recognised command is followed by half a second of idle and
        // a print.
        for (String line; (line = in.readLine()) != null; ) {
            String[] w = line.trim().split("\\s+");
            switch (w[0]) {
                case "tap":
                    // Three words with a numeric second word mean coordinates; anything else is
                    // text, so tap 3 looks for the text 3 and tap Play Now for Play Now.
                    if (w.length == 3 && w[1].matches("-?[\\d.]+")) {
                        touch(Float.parseFloat(w[1]), Float.parseFloat(w[2]));
                    } else {
                        if (!tap(line.trim().substring(4))) System.out.println("no actor shows: " + line.substring(4));
                    }
                    break;
                case "drag":
                    // Values pair up as x, y points, so drag needs an even count of at least two.
                    float[] p = new float[w.length - 1];
                    for (int i = 0; i < p.length; i++) p[i] = Float.parseFloat(w[i + 1]);
                    drag(p);
                    break;
                case "back":
                    back();
                    break;
                case "wait":
                    waitFor(Float.parseFloat(w[1]));
                    break;
                case "print":
                    break;
                default:
                    System.out.println("commands: tap X Y | tap TEXT | drag X1 Y1 X2 Y2 ... | back | wait S | print");
                    // continue skips the idle and the print, so a bad command leaves the screen as
                    // it was; print alone falls through to them.
                    continue;
            }
            waitFor(0.5f);
            print();
        }
    }

    public void back() {
        // A key down then a key up go straight to the activity's handlers, not through the view
        // tree.
        controller.get().onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        controller.get().onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    public BaseUi ui() {
        return controller.get().gameController.currentScreen;
    }

    public void waitFor(float seconds) {
        // Seconds become whole milliseconds by truncation: 0.05 s idles 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (seconds * 1000)));
    }

    public void print() {
        BaseUi ui = ui();
        // The recursion starts at ui.stage.d with no indent.
        System.out.println("screen: " + (ui.currentScreen == null ? "none" : ui.currentScreen.getClass().getSimpleName()));
        print(ui.stage.d, "");
    }

    /** the visible actors within the stage's view, and the groups that hold them */
    void print(h.d.a.r.a.b actor, String indent) {
        // An actor whose g_4 is false is skipped together with its whole subtree.
        if (!actor.g_4) return;
        // view.b and view.c bound the area used by the clip test below.
        h.d.a.s.m0.a view = ui().stage.a_4;
        float x = stageX(actor), y = stageY(actor);
        if (actor instanceof app.board.view.BlockActor) { // a ball is drawn centred on its position
            x -= actor.m;
            // Example: a BlockActor at x 100 with m 20 prints at x 80.
            y -= actor.n_3;
        }
        // Only a group whose k_4 and l are both zero or less counts as unsized and is never
        // clipped, so a zero-size group still prints its children.
        boolean sized = actor.k_4 > 0 || actor.l > 0 || !(actor instanceof h.d.a.r.a.e_2);
        // Example: with view.b 720, an actor at x 730 is dropped, as is one at x -50 with k_4 40,
        // since its right edge is -10.
        if (sized && (x > view.b || y > view.c || x + actor.k_4 < 0 || y + actor.l < 0)) return;
        StringBuilder line = new StringBuilder(indent).append(kind(actor))
                .append(String.format(" [%.0f,%.0f %.0fx%.0f]", x, y, actor.k_4, actor.l));
        if (text(actor) != null) line.append(" \"").append(text(actor)).append('"');
        if (actor instanceof app.board.view.BlockActor && ((app.board.view.BlockActor) actor).getData() != null) {
            app.board.view.BlockActor block = (app.board.view.BlockActor) actor;
            line.append(' ').append(block.getType()).append(" colour ").append(block.getData().color);
        }
        if (actor instanceof h.d.a.r.a.k.a) {
            h.d.a.r.a.k.a button = (h.d.a.r.a.k.a) actor;
            line.append(button.r0 ? " disabled" : "").append(button.q0 ? " checked" : "");
        }
        // An r_2.d below 0.05 is flagged, not hidden.
        if (actor.r_2.d < 0.05f) line.append(" transparent");
        System.out.println(line);
        if (actor instanceof h.d.a.r.a.e_2) {
            // Children print two spaces deeper, in s_3 order.
            for (h.d.a.r.a.b child : ((h.d.a.r.a.e_2) actor).s_3) print(child, indent + "  ");
        }
    }

    /** the engine's kind of actor, or the game's class */
    static String kind(h.d.a.r.a.b actor) {
        Class<?> type = actor.getClass();
        // Classes outside h.d.a. print their own simple name. Inside, the checks run in order and
        // the first match wins, so a u prints as TextButton even if it is also an a.
        if (!type.getName().startsWith("h.d.a.")) return type.getSimpleName();
        if (actor instanceof h.d.a.r.a.k.u) return "TextButton";
        if (actor instanceof h.d.a.r.a.k.a) return "Button";
        if (actor instanceof h.d.a.r.a.k.h_2) return "Label";
        if (actor instanceof h.d.a.r.a.k.e_2) return "Image";
        if (actor instanceof h.d.a.r.a.k.t) return "Table";
        if (actor instanceof h.d.a.r.a.k.n_2) return "ScrollPane";
        return actor instanceof h.d.a.r.a.e_2 ? "Group" : "Actor";
    }

    /** a label's text, or the atlas region an image or a button shows */
    static String text(h.d.a.r.a.b actor) {
        // Label text comes from field x; images and buttons go through region, which may give
        // null.
        if (actor instanceof h.d.a.r.a.k.h_2) return ((h.d.a.r.a.k.h_2) actor).x.toString();
        if (actor instanceof h.d.a.r.a.k.e_2) return region(((h.d.a.r.a.k.e_2) actor).A);
        // Buttons answer only when p0 is set, through p0.a.
        if (actor instanceof h.d.a.r.a.k.a && ((h.d.a.r.a.k.a) actor).p0 != null) return region(((h.d.a.r.a.k.a) actor).p0.a);
        return null;
    }

    static String region(h.d.a.r.a.l.g_2 drawable) {
        // Only an m_2 whose h_4 is an m_2.b yields a name, its field i; anything else gives null.
        if (!(drawable instanceof h.d.a.r.a.l.m_2)) return null;
        h.d.a.n.r.n_2 region = ((h.d.a.r.a.l.m_2) drawable).h_4;
        return region instanceof h.d.a.n.r.m_2.b ? ((h.d.a.n.r.m_2.b) region).i : null;
    }

    /** the first visible actor showing this text or image, or the button holding it */
    public h.d.a.r.a.b find(h.d.a.r.a.b actor, String text) {
        if (!actor.g_4) return null;
        // Matching ignores case, and the text may be a label's text or a region name.
        if (text.equalsIgnoreCase(text(actor))) {
            // Walks up b_3 to the nearest enclosing a, so an image inside a button resolves to the
            // button; with none, the match itself is returned.
            for (h.d.a.r.a.b up = actor; up != null; up = up.b_3) if (up instanceof h.d.a.r.a.k.a) return up;
            return actor;
        }
        if (actor instanceof h.d.a.r.a.e_2) {
            h.d.a.s.a<h.d.a.r.a.b> children = ((h.d.a.r.a.e_2) actor).s_3;
            // Children are searched from the highest index down, so when several match, the one
            // with the higher index wins.
            for (int i = children.b - 1; i >= 0; i--) {
                h.d.a.r.a.b found = find(children.get(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    public static float stageX(h.d.a.r.a.b actor) {
        // Recursive sum of i up the b_3 chain: an actor at 10 inside a parent at 30 inside a root
        // at 0 sits at 40.
        return actor.b_3 == null ? actor.i : actor.i + stageX(actor.b_3);
    }

    public static float stageY(h.d.a.r.a.b actor) {
        return actor.b_3 == null ? actor.j : actor.j + stageY(actor.b_3);
    }

    /** Taps the middle of the actor showing this text or image; false when none shows. */
    public boolean tap(String text) {
        h.d.a.r.a.b actor = find(ui().stage.d, text);
        // Taps the centre, the stage position plus half of k_4 and half of l.
        if (actor != null) touch(stageX(actor) + actor.k_4 / 2, stageY(actor) + actor.l / 2);
        return actor != null;
    }

    public void touch(float x, float y) {
        drag(new float[] {x, y});
    }

    /** Presses at the first point, moves through the others and lets go at the last, as a finger would. */
    public void drag(float[] points) {
        View view = controller.get().getWindow().getDecorView();
        h.d.a.r.a.h_2 stage = ui().stage;
        float[] screen = new float[points.length];
        // stage.t is probed at 0,0 and 1,1 to get offset and scale per axis, and the inverse is
        // applied. Example: images 0,720 and 0.5,719.5 turn stage point 100,620 into pixel
        // 200,200, with y flipped.
        for (int i = 0; i < points.length; i += 2) {
            h.d.a.p.k_2 probe = stage.t(new h.d.a.p.k_2(0, 0));
            h.d.a.p.k_2 unit = stage.t(new h.d.a.p.k_2(1, 1));
            screen[i] = (points[i] - probe.a_4) / (unit.a_4 - probe.a_4);
            screen[i + 1] = (points[i + 1] - probe.b) / (unit.b - probe.b);
        }
        // Every event shares this down time, so together they read as one gesture.
        long down = SystemClock.uptimeMillis();
        send(view, down, MotionEvent.ACTION_DOWN, screen[0], screen[1]);
        for (int i = 2; i < screen.length; i += 2) {
            // 50 ms of idle before each move lets the game handle it with time passing between
            // points.
            waitFor(0.05f);
            send(view, down, MotionEvent.ACTION_MOVE, screen[i], screen[i + 1]);
        }
        // The up goes at the last point; for a single point, down and up share it, which makes a
        // tap.
        send(view, down, MotionEvent.ACTION_UP, screen[screen.length - 2], screen[screen.length - 1]);
    }

    void send(View view, long down, int action, float x, float y) {
        int[] origin = new int[2];
        h.d.a.l.a.l_2 graphics = (h.d.a.l.a.l_2) h.d.a.e_2.b;
        // The window location of graphics.a is added to each point, moving its view-relative
        // pixels into the decor view's window coordinates.
        graphics.a.getLocationInWindow(origin);
        MotionEvent event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x + origin[0], y + origin[1], 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        // Idles after each event so the game handles it before the next one is sent.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
