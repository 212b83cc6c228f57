package cn.lannenia.wlgame.module.game.ui;

/**
 * Brings the all-games grid back to its first cell (posted after a first page is shown).
 */
class AllGameScrollTask implements Runnable {
    final AllGameFragment fragment;

    AllGameScrollTask(AllGameFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.recycleView != null) {
            fragment.recycleView.scrollToPosition(0);
        }
    }
}
