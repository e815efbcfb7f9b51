package app.cache;

import app.cache.e_2;
import app.cache.i;
import app.cache.m;
import app.cache.o_2;
import app.cache.r_2;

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

/**
 * The two constructors fill the fields with unrelated types, and each method casts them for only
 * one of those uses.
 */
public final class ScopeCallbackTask implements o_2, ScopeCallback {
   public final boolean enabled;
   // Captured values; what they hold depends on the constructor that was used.
   public final Object first;
   public final Object third;
   public final Object second;

   public ScopeCallbackTask(r_2 owner, m settings, boolean enabled, int[] groupFlags) {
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

   @Override
   public RegularImmutableList i(int groupIndex, TrackGroup group, int[] formatFlags) {
      r_2 owner = (r_2)this.first;
      m settings = (m)this.second;
      int[] groupFlags = (int[])this.third;
      owner.getClass();
      // One condition is built per group and shared by all of its entries.
      e_2 condition = new e_2(owner, settings);
      int groupFlag = groupFlags[groupIndex];
      ImmutableListBuilder builder = ImmutableList.builder();

      // Adds one entry per format, in group order.
      for(int index = 0; index < group.a; ++index) {
         builder.add(new i(groupIndex, group, index, settings, formatFlags[index], this.enabled, condition, groupFlag));
      }

      return builder.build();
   }

   @Override
   public void run(IScope scope) {
      // Passes the captured values on unchanged along with the scope.
      InternalSentrySdk.d((Session.State)this.first, this.enabled, (AtomicReference)this.second, (SentryOptions)this.third, scope);
   }
}
