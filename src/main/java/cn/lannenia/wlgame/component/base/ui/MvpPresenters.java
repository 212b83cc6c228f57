package cn.lannenia.wlgame.component.base.ui;

/**
 * Builds a presenter through its public constructor that takes the view.
 */
final class MvpPresenters {
    private MvpPresenters() {
    }

    static <P> P create(Class<P> presenterClass, Class<?> viewClass, Object view) {
        try {
            return presenterClass.getConstructor(viewClass).newInstance(view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + presenterClass.getName(), e);
        }
    }
}
