package app.board.view;

import app.cache.loader.MoveEffects;
import app.ui.PopupDialog;
import h.d.a.r.a.k.a;

public class LevelCleanupWithExtra implements Runnable {
    public final LevelScreen2 owner;
    public final PopupDialog extraActor;

    public LevelCleanupWithExtra(LevelScreen2 owner, PopupDialog extra) {
        this.owner = owner;
        extraActor = extra;
    }

    @Override
    public void run() {
        // The extra popup is shown before the buttons move.
        owner.baseUi.x(extraActor);
        MoveEffects.c(owner.homeButton);
        // The next button is null on the level where none is shown.
        a secondButton = owner.nextButton;
        if (secondButton != null) {
            MoveEffects.c(secondButton);
        }
        MoveEffects.c(owner.retryButton);
        MoveEffects.c(owner.shareButton);
    }
}
