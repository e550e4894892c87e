package shared.ui.widgets.buttons;

import app.game.GameController;

/**
 * Square buttons that show one icon of the atlas on the default button background.
 */
public class ButtonFactory {

    public static h.d.a.r.a.k.a createIconButton(GameController game, String icon) {
        h.d.a.r.a.k.a button = new h.d.a.r.a.k.a(
                new h.d.a.r.a.k.e_2(game.getTextureRegion(icon), h.d.a.s.z.fit, 1),
                game.getSkin());
        return button;
    }

    public static h.d.a.r.a.k.a createIconButton(GameController game, String icon, h.d.a.r.a.l.d_2 listener) {
        h.d.a.r.a.k.a button = createIconButton(game, icon);
        button.y(listener);
        return button;
    }
}
