/*
 * Builds a data-transport Uploader on demand from injected providers, or, through its other
 * constructors, holds the views of several layouts. The provider constructor's parameters run in
 * the order of the Uploader's arguments, and get() resolves each field by casting it to Provider.
 * The view constructors fill the same Object fields with views, and getRoot casts contextProvider
 * back to a LinearLayout.
 */
package app.ui.binding;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.concurrent.Executor;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import javax.inject.Provider;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.datatransport.runtime.time.Clock;
import com.google.android.datatransport.runtime.backends.BackendRegistry;

/**
 * Serves two roles. As a Provider, variant only affects getRoot, and get() builds a
 * transport Uploader from nine providers. The other constructors reuse the same fields to hold views.
 */
public final class ProviderBinding implements Provider {
  // Tells which use this instance was built for; the view constructors store views in the same fields.
  public final int variant;

  /**
   * Supplies the Context in the provider role; every view constructor puts a LinearLayout root
   * here.
   */
  public final Object contextProvider;

  /**
   * Supplies the Executor in the provider role.
   */
  public final Object executorProvider;

  /**
   * Supplies the BackendRegistry in the provider role, whatever its name suggests.
   */
  public final Object databaseProvider;

  /**
   * Supplies the SynchronizationGuard in the provider role.
   */
  public final Object clientProvider;

  /**
   * Supplies the EventStore in the provider role; variant 4 keeps its ScrollView here.
   */
  public final Object preferencesProvider;

  /**
   * Supplies the first Clock passed to the Uploader.
   */
  public final Object cacheProvider;

  /**
   * Supplies the ClientHealthMetricsStore; variant 0 keeps a toolbar binding here.
   */
  public final Object configProvider;

  /**
   * Supplies the WorkScheduler in the provider role.
   */
  public final Object loaderProvider;

  /**
   * Supplies the second Clock passed to the Uploader.
   */
  public final Object fileProvider;

  /**
   * Parameters run in the order get() passes values to the Uploader, not in field order.
   */
  public ProviderBinding(Object contextProvider, Object databaseProvider,
      Object preferencesProvider, Object loaderProvider, Object executorProvider,
      Object clientProvider, Object cacheProvider, Object fileProvider, Object configProvider,
      int variant) {
    this.variant = variant;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.loaderProvider = loaderProvider;
    this.executorProvider = executorProvider;
    this.clientProvider = clientProvider;
    this.cacheProvider = cacheProvider;
    this.fileProvider = fileProvider;
    this.configProvider = configProvider;
  }

  /**
   * Every branch casts contextProvider, so this works only on view-built instances; on a
   * provider-built one the cast throws ClassCastException.
   */
  public final LinearLayout getRoot() {
    switch (variant) {
      case 0:
        return (LinearLayout) contextProvider;
      case 1:
        return (LinearLayout) contextProvider;
      case 2:
        return (LinearLayout) contextProvider;
      default:
        return (LinearLayout) contextProvider;
    }
  }

  /**
   * Calls get() on each provider once per call, in this order, so providers that are not cached
   * produce new dependencies each time. The argument order must match what Uploader's
   * constructor expects.
   */
  @Override
  public final Object get() {
    // Each cast throws ClassCastException if a provider yields a different type.
    Context context = (Context) ((Provider) contextProvider).get();
    BackendRegistry database = (BackendRegistry) ((Provider) databaseProvider).get();
    EventStore configHolder = (EventStore) ((Provider) preferencesProvider).get();
    WorkScheduler loader = (WorkScheduler) ((Provider) loaderProvider).get();
    Executor executor = (Executor) ((Provider) executorProvider).get();
    SynchronizationGuard dispatcher = (SynchronizationGuard) ((Provider) clientProvider).get();
    // Two separate providers supply the two Clock arguments, cacheProvider's first.
    Clock cacheLogger = (Clock) ((Provider) cacheProvider).get();
    Clock fileLogger = (Clock) ((Provider) fileProvider).get();
    ClientHealthMetricsStore config = (ClientHealthMetricsStore) ((Provider) configProvider).get();
    return new Uploader(context, database, configHolder, loader, executor, dispatcher,
        cacheLogger, fileLogger, config);
  }

  /**
   * Variant 0 puts the Button in executorProvider and the three spinners in clientProvider,
   * cacheProvider and fileProvider.
   */
  public ProviderBinding(LinearLayout root, Button button, LinearLayout firstLayout,
      Spinner firstSpinner, LinearLayout secondLayout, Spinner secondSpinner,
      ToolbarBinding toolbar, LinearLayout thirdLayout, Spinner thirdSpinner) {
    variant = 0;
    this.contextProvider = root;
    this.executorProvider = button;
    this.databaseProvider = firstLayout;
    this.clientProvider = firstSpinner;
    this.preferencesProvider = secondLayout;
    this.cacheProvider = secondSpinner;
    this.configProvider = toolbar;
    this.loaderProvider = thirdLayout;
    this.fileProvider = thirdSpinner;
  }

  /**
   * Variant 4 stores its LinearLayout root in contextProvider, while the ScrollView goes to
   * preferencesProvider.
   */
  public ProviderBinding(ScrollView scrollView, ImageView imageView,
      CircleImageView circleImageView, EditText firstEdit, EditText secondEdit,
      EditText thirdEdit, EditText fourthEdit, LinearLayout root, LinearLayout layout) {
    variant = 4;
    this.preferencesProvider = scrollView;
    this.loaderProvider = imageView;
    this.executorProvider = circleImageView;
    this.clientProvider = firstEdit;
    this.cacheProvider = secondEdit;
    this.fileProvider = thirdEdit;
    this.configProvider = fourthEdit;
    this.contextProvider = root;
    this.databaseProvider = layout;
  }

  /**
   * Variant 2 does not follow parameter order: textView goes to databaseProvider and the first
   * layout to executorProvider.
   */
  public ProviderBinding(LinearLayout root, LinearLayout layout, SwitchCompat switchCompat,
      TextView textView, LinearLayout secondLayout, RecyclerView recyclerView,
      FrameLayout frameLayout, ImageView imageView, EditText editText) {
    variant = 2;
    this.contextProvider = root;
    this.databaseProvider = textView;
    this.loaderProvider = switchCompat;
    this.executorProvider = layout;
    this.preferencesProvider = secondLayout;
    this.clientProvider = recyclerView;
    this.cacheProvider = frameLayout;
    this.fileProvider = imageView;
    this.configProvider = editText;
  }
}
