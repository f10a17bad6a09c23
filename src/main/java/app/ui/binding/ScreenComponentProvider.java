/*
 * Nine untyped slots serve either as Suppliers that provide combines into a new Engine, or as
 * plain views from a list screen layout. provide resolves seven suppliers at once and wraps two in
 * lazy values. It then casts the results to the engine's collaborator types and passes four of
 * them to the Engine constructor. An instance built from views cannot provide, because the casts
 * to Supplier fail.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import di.LazyValue;
import di.Providers;
import di.Supplier;
import engine.Analytics;
import engine.Engine;
import engine.ImageModule;
import engine.ItemAdapter;
import engine.Scheduler;
import engine.ViewState;
import modules.Module;
import settings.Settings;

public final class ScreenComponentProvider implements Supplier {
    public final Object repository;
    public final Object router;
    public final Object interactor;
    public final Object presenter;
    public final Object viewState;
    public final Object imageLoader;
    public final Object listAdapter;
    public final Object listView;
    public final Object refresher;

    /**
     * Each argument is a Supplier for one collaborator, stored in parameter order.
     */
    public ScreenComponentProvider(Object prioritizedAuthenticationInterceptor, Object debugConsoleModule, Object provideActivityParamsProvider, Object forErrorStateProvider, Object adapter3, Object autoFramePermissionEventHandlerProvider, Object streamingNotifierProvider, Object provideAutoFrameComponent, Object provideComponent) {
        this.repository = prioritizedAuthenticationInterceptor;
        this.router = debugConsoleModule;
        this.interactor = provideActivityParamsProvider;
        this.presenter = forErrorStateProvider;
        this.viewState = adapter3;
        this.imageLoader = autoFramePermissionEventHandlerProvider;
        this.listAdapter = streamingNotifierProvider;
        this.listView = provideAutoFrameComponent;
        this.refresher = provideComponent;
    }

    /**
     * The views map out of order: titleView goes to router, firstLayout to interactor,
     * secondLayout to presenter and header to viewState.
     */
    public ScreenComponentProvider(LinearLayout rootLayout, LinearLayout firstLayout, LinearLayout secondLayout, TextView titleView, RelativeLayout header, ImageView imageView, LinearLayout contentLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.repository = rootLayout;
        this.interactor = firstLayout;
        this.presenter = secondLayout;
        this.router = titleView;
        this.viewState = header;
        this.imageLoader = imageView;
        this.listAdapter = contentLayout;
        this.listView = recyclerView;
        this.refresher = swipeRefreshLayout;
    }

    @Override
    public final Object provide() {
        Object ScreenRepository= ((Supplier)this.repository).provide();
        LazyValue SchedulerModule=  Providers.lazyOf((Supplier)this.router);
        Object CategoriesInteractor= ((Supplier)this.interactor).provide();
        // The presenter and refresher results are cast to Module and Settings here, so a supplier
        // of the wrong type fails inside provide with ClassCastException.
        Module CategoriesPresenter = (Module) ((Supplier)this.presenter).provide();
        Object CategoriesViewState= ((Supplier)this.viewState).provide();
        Object CircularImageViewModule= ((Supplier)this.imageLoader).provide();
        Object CategorisAdapter= ((Supplier)this.listAdapter).provide();
        LazyValue ListView=  Providers.lazyOf((Supplier)this.listView);
        Settings CategoryListViewController= (Settings) ((Supplier)this.refresher).provide();
        Object shared = Engine.shared;
        Scheduler scheduler = (Scheduler) ScreenRepository;
        Analytics analytics = (Analytics) CategoriesInteractor;
        ViewState viewStateValue = (ViewState) CategoriesViewState;
        ImageModule imageModule = (ImageModule) CircularImageViewModule;
        ItemAdapter itemAdapter = (ItemAdapter) CategorisAdapter;

        // Engine receives the scheduler, the lazy router, the analytics object and the lazy list
        // view, in that order.
        return new Engine(
                scheduler,
                SchedulerModule,
                analytics,
                ListView
        );
    }
}
