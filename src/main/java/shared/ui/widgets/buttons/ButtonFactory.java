/*
 * Makes an h.d.a.r.a.k.a from the current screen's named button style for an icon; the overload
 * also passes a listener to the new button's y method.
 */
package shared.ui.widgets.buttons;

import app.game.GameController;

/**
 * Buttons drawn as one icon of the atlas, darkened while pressed.
 */
public class ButtonFactory {

    public static h.d.a.r.a.k.a createIconButton(GameController game, String icon) {
        return new h.d.a.r.a.k.a(game.currentScreen.buildNamedButtonStyle(icon));
    }

    public static h.d.a.r.a.k.a createIconButton(GameController game, String icon, h.d.a.r.a.l.d_2 listener) {
        h.d.a.r.a.k.a button = createIconButton(game, icon);
        button.y(listener);
        return button;
    }
}
