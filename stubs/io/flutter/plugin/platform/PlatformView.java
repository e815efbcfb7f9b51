// Stand-in for Flutter's embedding (not served): an Android view that Dart shows inside its widgets.
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
