/*
 * Acts either as the audio track entry factory or as a scope callback, depending on the
 * constructor; the enabled flag is used in both roles. create builds one audio entry per format in
 * a group, all sharing one condition built from the owner and settings. run forwards the captured
 * session state, flag, reference and options together with the given scope to InternalSentrySdk.
 */
package app.cache;

import app.cache.AudioTrackCondition;
import app.cache.AudioTrackInfo;
import app.cache.TrackSelectionSettings;
import app.cache.TrackInfoFactory;
import app.cache.TrackSelector;

import app.messaging.TrackGroup;

import io.sentry.IScope;
import io.sentry.ScopeCallback;
import io.sentry.SentryOptions;
import io.sentry.Session;
import io.sentry.android.core.InternalSentrySdk;

import java.util.concurrent.atomic.AtomicReference;

import s7.RegularImmutableList;
import s7.ImmutableListBuilder;
import s7.ImmutableList;

public final class ScopeCallbackTask implements TrackInfoFactory, ScopeCallback {
   public final boolean enabled;
   // Captured values; what they hold depends on the constructor that was used.
   public final Object first;
   public final Object third;
   public final Object second;

   public ScopeCallbackTask(TrackSelector owner, TrackSelectionSettings settings, boolean enabled, int[] groupFlags) {
      this.first = owner;
      this.second = settings;
      this.enabled = enabled;
      this.third = groupFlags;
   }

   public ScopeCallbackTask(Session.State state, boolean enabled, AtomicReference reference, SentryOptions options) {
      this.first = state;
      this.enabled = enabled;
      this.second = reference;
      this.third = options;
   }

   /**
    * Requires the first constructor; groupFlags needs an entry for groupIndex and formatFlags one
    * for each format in the group.
    */
   @Override
   public RegularImmutableList create(int groupIndex, TrackGroup group, int[] formatFlags) {
      TrackSelector owner = (TrackSelector)this.first;
      TrackSelectionSettings settings = (TrackSelectionSettings)this.second;
      int[] groupFlags = (int[])this.third;
      // Throws NullPointerException on a null owner before any entries are built.
      owner.getClass();
      AudioTrackCondition condition = new AudioTrackCondition(owner, settings);
      int groupFlag = groupFlags[groupIndex];
      ImmutableListBuilder builder = ImmutableList.builder();

      for(int index = 0; index < group.length; ++index) {
         builder.add(new AudioTrackInfo(groupIndex, group, index, settings, formatFlags[index], this.enabled, condition, groupFlag));
      }

      return builder.build();
   }

   /**
    * Requires the fields set by the second constructor.
    */
   @Override
   public void run(IScope scope) {
      InternalSentrySdk.d((Session.State)this.first, this.enabled, (AtomicReference)this.second, (SentryOptions)this.third, scope);
   }
}
