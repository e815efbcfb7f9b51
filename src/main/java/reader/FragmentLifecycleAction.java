/*
 * Zero-argument action over a ReaderContainerFragment, with kind picking the work. Kind 0 returns
 * the fragment's host; any other kind applies a pending update once.
 */
package reader;

import androidx.lifecycle.LifecycleOwnerKt;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function0;

import coroutine.impl.StateHolder;

import kotlin.Unit;

public final class FragmentLifecycleAction implements Function0 {

    public final int kind;
    public final ReaderContainerFragment fragment;

    public FragmentLifecycleAction(final ReaderContainerFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0 -> {
                return this.fragment.requireHost();
            }

            default -> {
                final ReaderContainerFragment fragment = this.fragment;
                // pendingUpdate is cleared before anything else, so repeat calls do nothing until
                // the flag is set again. The action then sets readyState to TRUE and, only if
                // rootView exists, launches ReaderCoroutine kind 0 in the view lifecycle scope.
                if (fragment.pendingUpdate) {
                    fragment.pendingUpdate = false;
                    final StateHolder isReaderAudio2 = fragment.readyState;
                    isReaderAudio2.getClass();
                    isReaderAudio2.setState(null, java.lang.Boolean.TRUE);
                    if (fragment.rootView != null) {
                        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment.getViewOwner()), null, null, new ReaderCoroutine(this.fragment, null, 0), 3);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
