/*
 * Wires the app's object graph with Dagger's runtime types. A builder takes the Application, and
 * ComponentImpl builds every provider once in initialize(). inject(App) then gives the App a
 * dispatching injector keyed by 14 classes. Each lookup by class yields a small builder that
 * creates a subcomponent, and that subcomponent's inject() copies shared objects from the root
 * providers into the activity, fragment or service. The NewMain and Login activity subcomponents
 * carry their own fragment builders, so fragments dispatched through those activities pass through
 * nested subcomponents. Memoized providers keep one UserRepository, DataRepository, database, DAO
 * set and view-model factory per built component.
 */
package app.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import activities.MainActivityInjector;

import api.AccountStore;
import api.UserAccountProvider;
import repository.UserRepository;

import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import app.dao.BaseDao;
import app.dao.DocumentSync;
import app.dao.FilterDao;
import app.dao.NewsSyncer;
import app.dao.TimetableDaoBase;

import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.global.AppComponentSetter;
import de.weldetia.dsbmobile.global.AppDatabase;
import de.weldetia.dsbmobile.global.AppExecutors;
import de.weldetia.dsbmobile.global.DSBFirebaseMessagingService;
import de.weldetia.dsbmobile.global.DSBFirebaseMessagingServiceInjector;
import de.weldetia.dsbmobile.global.PushJobService;
import de.weldetia.dsbmobile.global.PushJobServiceInjector;
import de.weldetia.dsbmobile.ui.activities.AboutActivity;
import de.weldetia.dsbmobile.ui.activities.LoginActivity;
import de.weldetia.dsbmobile.ui.activities.LoginActivityInjector;
import de.weldetia.dsbmobile.ui.activities.NewMainActivity;
import de.weldetia.dsbmobile.ui.fragments.AddFilterFragment;
import de.weldetia.dsbmobile.ui.fragments.FiltersFragment;
import de.weldetia.dsbmobile.ui.fragments.HomeFragment;
import de.weldetia.dsbmobile.ui.fragments.NewsFragment;
import de.weldetia.dsbmobile.ui.fragments.PlansFragment;
import de.weldetia.dsbmobile.ui.fragments.PosterFragment;
import de.weldetia.dsbmobile.ui.fragments.UserEditFragment;
import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

import fragments.SearchFragmentInjector;
import fragments.ShimmerFragmentInjector;
import app.ui.fragments.ShimmerListFragment;

import modules.AboutActivityComponent;
import modules.AddFilterFragmentComponent;
import modules.AppModule;
import modules.AppModule_ProvideAppExecutorsFactory;
import modules.AppModule_ProvideGsonFactory;
import modules.AppModule_ProvideRepositoryFactory;
import modules.DSBFirebaseMessagingServiceComponent;
import modules.DatabaseModule;
import modules.DatabaseModule_ProvideAppDatabaseFactory;
import modules.DatabaseModule_ProvideBaseDaoFactory;
import modules.DatabaseModule_ProvideDocumentSyncFactory;
import modules.DatabaseModule_ProvideFilterDaoFactory;
import modules.DatabaseModule_ProvideNewsSyncerFactory;
import modules.DatabaseModule_ProvideTimetableDaoFactory;
import modules.FiltersFragmentComponent;
import modules.HomeFragmentComponent;
import modules.LoginActivityComponent;
import modules.NewMainActivityComponent;
import modules.NewsFragmentComponent;
import modules.PlansFragmentComponent;
import modules.PosterFragmentComponent;
import modules.PushJobServiceComponent;
import modules.ServiceModule;
import modules.ServiceModule_ProvideAccountStoreFactory;
import modules.ServiceModule_ProvideClientBuilderFactory;
import modules.ServiceModule_ProvideDataClientFactory;
import modules.ServiceModule_ProvideDataRetrofitBuilderFactory;
import modules.ServiceModule_ProvideDataRetrofitFactory;
import modules.ServiceModule_ProvideLoggingInterceptorFactory;
import modules.ServiceModule_ProvideLoginClientFactory;
import modules.ServiceModule_ProvideLoginRetrofitBuilderFactory;
import modules.ServiceModule_ProvideLoginRetrofitFactory;
import modules.ServiceModule_ProvideUserAccountProviderFactory;
import modules.ServiceModule_ProvideUserRepositoryFactory;
import modules.ShimmerListFragmentComponent;
import modules.UserEditFragmentComponent;
import modules.UserManagerFragmentComponent;

import app.data.DataRepository;

import media.UserEditFragmentUtils;
import media.UserManagerFragmentUtils;

import app.viewmodel.ListViewModelFactory;
import viewmodel.ListViewModelFactory_Factory;
import app.viewmodel.ListViewModel;
import viewmodel.ListViewModel_Factory;
import sync.SyncRepository;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Holds no state itself. builder() is the only way in, and each built component is an independent
 * graph with its own cached singletons.
 */
public final class DaggerComponent {
  /**
   * Returns a new ComponentBuilder on every call. For example, building twice yields two
   * ComponentImpl objects, and each of them would open its own AppDatabase on first use.
   */
  public static AppComponent.Builder builder() {
    return new ComponentBuilder();
  }

  /**
   * Requires exactly one input. setApplication must be called before build(), and the three
   * modules cannot be supplied through this builder.
   */
  private static final class ComponentBuilder implements AppComponent.Builder {
    /**
     * Stays null until setApplication runs. It is not checked at construction, so the builder can
     * start empty.
     */
    private Application application;

    /**
     * Rejects null immediately with a NullPointerException. A repeated call replaces the stored
     * Application, so the last value wins at build().
     */
    @Override
    public AppComponent.Builder setApplication(final Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    /**
     * Throws IllegalStateException when setApplication was skipped; otherwise it creates the whole
     * root graph in one step.
     */
    @Override
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Module objects are created fresh for each build, so no module state is shared between
      // components. The Application passed here becomes both applicationProvider and the
      // application field.
      return new ComponentImpl(new AppModule(), new DatabaseModule(), new ServiceModule(), application);
    }
  }

  /**
   * The root graph. Every provider lives in a field here, and every subcomponent, nested or not,
   * reads these fields through its componentImpl reference, so memoized objects are shared
   * app-wide.
   */
  private static final class ComponentImpl implements AppComponent {
    /**
     * This is the reference the anonymous providers in initialize() hand to each builder. Inside
     * those anonymous classes, a plain this would mean the Provider rather than the component.
     */
    private final ComponentImpl componentImpl = this;

    /**
     * Read later by PushJobServiceSubcomponent, which builds a SyncRepository from it on each
     * injection.
     */
    private final Application application;

    /**
     * These are the builder providers for the fourteen injectable classes. None is memoized, so
     * each lookup yields a new builder, and injectorMap() keys them by class.
     */
    private Provider<NewMainActivityComponent.Factory> newMainSubcomponentBuilderProvider;

    private Provider<LoginActivityComponent.Factory> loginSubcomponentBuilderProvider;

    private Provider<AboutActivityComponent.Factory> aboutSubcomponentBuilderProvider;

    private Provider<UserManagerFragmentComponent.Factory> userManagerSubcomponentBuilderProvider;

    private Provider<HomeFragmentComponent.Factory> homeSubcomponentBuilderProvider;

    private Provider<PlansFragmentComponent.Factory> plansSubcomponentBuilderProvider;

    private Provider<NewsFragmentComponent.Factory> newsSubcomponentBuilderProvider;

    /**
     * Serves ShimmerListFragment: injectorMap() registers it under ShimmerListFragment.class.
     */
    private Provider<ShimmerListFragmentComponent.Factory> fragmentSubcomponentBuilderProvider;

    private Provider<PosterFragmentComponent.Factory> posterSubcomponentBuilderProvider;

    private Provider<FiltersFragmentComponent.Factory> filtersSubcomponentBuilderProvider;

    private Provider<AddFilterFragmentComponent.Factory> addFilterSubcomponentBuilderProvider;

    private Provider<UserEditFragmentComponent.Factory> userEditSubcomponentBuilderProvider;

    /**
     * The two service builder providers are also placed, unchanged, into the NewMain and Login
     * maps, so services always resolve to root-level subcomponents whichever injector dispatches
     * them.
     */
    private Provider<PushJobServiceComponent.Factory> pushJobServiceSubcomponentBuilderProvider;

    private Provider<DSBFirebaseMessagingServiceComponent.Factory> firebaseServiceSubcomponentBuilderProvider;

    /**
     * Unmemoized: every get() asks AppModule for Gson again, once for each retrofit builder that
     * is made.
     */
    private Provider<Gson> provideGsonProvider;

    /**
     * Read only by provideClientBuilderProvider, together with the account store.
     */
    private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

    /**
     * Unmemoized, so each client-builder creation asks ServiceModule again, and the login and data
     * chains each trigger their own call. Whether those calls return one shared store is decided
     * inside ServiceModule.
     */
    private Provider<AccountStore> provideAccountStoreProvider;

    /**
     * The shared root of both HTTP chains. Because it is unmemoized, the login client and the data
     * client each start from a separate call to it.
     */
    private Provider<OkHttpClient.Builder> provideClientBuilderProvider;

    /**
     * Has the same type as provideDataClientProvider, so the compiler cannot catch the two being
     * swapped. Keep each one paired with its own retrofit builder factory.
     */
    private Provider<OkHttpClient> provideLoginClientProvider;

    /**
     * Has the same type as provideDataRetrofitBuilderProvider; the login and data retrofit
     * factories must each receive their own.
     */
    private Provider<Retrofit.Builder> provideLoginRetrofitBuilderProvider;

    /**
     * Read only by the UserRepository factory. Since that reader is memoized, this runs at most
     * once per component, unless the first attempt throws and DoubleCheck retries on the next
     * get().
     */
    private Provider<Retrofit> provideLoginRetrofitProvider;

    /**
     * Memoized. The same UserRepository goes to NewMainActivity, LoginActivity, the user-manager
     * and user-edit fragments, and the repository factory.
     */
    private Provider<UserRepository> provideUserRepositoryProvider;

    /**
     * The data-chain client. It comes from its own call to the client-builder provider, separate
     * from the call made for the login client.
     */
    private Provider<OkHttpClient> provideDataClientProvider;

    /**
     * Combines Gson with the data client and is read only by provideDataRetrofitProvider.
     */
    private Provider<Retrofit.Builder> provideDataRetrofitBuilderProvider;

    /**
     * Read only by the memoized UserAccountProvider, so in practice it is built once per
     * component.
     */
    private Provider<Retrofit> provideDataRetrofitProvider;

    /**
     * The memoized end of the data chain. In this class it is read only as an input to
     * provideRepositoryProvider.
     */
    private Provider<UserAccountProvider> provideUserAccountProviderProvider;

    /**
     * Unmemoized, so each ListViewModel request through the map calls ListViewModel_Factory again,
     * always with the one memoized DataRepository.
     */
    private Provider<ListViewModel> listViewModelProvider;

    /**
     * A single-entry map from a ViewModel class to the provider that makes it. Its values are
     * typed as dagger.internal.Provider, matching what MapProviderFactory builds.
     */
    private Provider<Map<Class<? extends ViewModel>, dagger.internal.Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Memoized, so every fragment in every subcomponent gets this exact factory instance.
     */
    private Provider<ListViewModelFactory> listViewModelFactoryProvider;

    /**
     * Memoized; in this class it is read only as a repository input.
     */
    private Provider<AppExecutors> provideAppExecutorsProvider;

    /**
     * Exposes the builder's Application as a binding so that the database factory can depend on it
     * like any other provider.
     */
    private Provider<Application> applicationProvider;

    /**
     * Memoized, so the database is created once per component however many DAOs or injections ask
     * for it. The five DAO providers below all read it.
     */
    private Provider<AppDatabase> provideAppDatabaseProvider;

    /**
     * Each of the five DAO-side providers is memoized on its own and derived from the database
     * provider. All five feed the repository factory.
     */
    private Provider<TimetableDaoBase> provideTimetableDaoProvider;

    private Provider<DocumentSync> provideDocumentSyncProvider;

    private Provider<NewsSyncer> provideNewsSyncerProvider;

    private Provider<FilterDao> provideFilterDaoProvider;

    private Provider<BaseDao> provideBaseDaoProvider;

    /**
     * The memoized DataRepository, shared by both activities, both services and, through
     * ListViewModel_Factory, every ListViewModel.
     */
    private Provider<DataRepository> provideRepositoryProvider;

    /**
     * Called only from ComponentBuilder.build(), after the Application has passed both null
     * checks.
     */
    private ComponentImpl(AppModule appModuleParam, DatabaseModule databaseModuleParam,
        ServiceModule serviceModuleParam, Application applicationParam) {
      // initialize() uses the parameter directly; this field is read later by
      // PushJobServiceSubcomponent.
      this.application = applicationParam;
      // Only provider objects are created here. Module methods run when a get() first reaches
      // them, so building the component opens no database and builds no HTTP client.
      initialize(appModuleParam, databaseModuleParam, serviceModuleParam, applicationParam);

    }

    /**
     * Builds a new dispatcher on each call, over a freshly built root map. The empty ImmutableMap
     * means no injector is registered under a class-name string.
     */
    private DispatchingAndroidInjector<Object> androidInjector() {
      return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
    }

    /**
     * Fields are assigned in dependency order. Each factory receives the provider fields as they
     * stand at the moment of its call, so moving a line above a field it reads would pass null
     * into that factory. For example, provideRepositoryProvider must come after both user
     * chains, provideAppExecutorsProvider and all five DAO providers.
     */
    private void initialize(final AppModule appModuleParam, final DatabaseModule databaseModuleParam,
        final ServiceModule serviceModuleParam, final Application applicationParam) {
      // The fourteen builder providers take no inputs, so their order among themselves is free and
      // they can precede every module factory.
      this.newMainSubcomponentBuilderProvider =
          new Provider<NewMainActivityComponent.Factory>() {
        @Override
        public NewMainActivityComponent.Factory get() {
          // Passes componentImpl because a plain this here would be the anonymous Provider. A new
          // builder is returned on each get(); nothing is cached.
          return new NewMainSubcomponentBuilder(componentImpl);
        }
      };
      this.loginSubcomponentBuilderProvider =
          new Provider<LoginActivityComponent.Factory>() {
        @Override
        public LoginActivityComponent.Factory get() {
          // Same pattern: the builder keeps only the root reference until create() receives a
          // LoginActivity.
          return new LoginSubcomponentBuilder(componentImpl);
        }
      };
      this.aboutSubcomponentBuilderProvider =
          new Provider<AboutActivityComponent.Factory>() {
        @Override
        public AboutActivityComponent.Factory get() {
          // Builds the factory for AboutActivity, whose subcomponent assigns nothing to the
          // activity.
          return new AboutSubcomponentBuilder(componentImpl);
        }
      };
      this.userManagerSubcomponentBuilderProvider =
          new Provider<UserManagerFragmentComponent.Factory>() {
        @Override
        public UserManagerFragmentComponent.Factory get() {
          // A root-level builder. The NewMain and Login subcomponents install their own
          // UserManagerFragment builders in place of this one.
          return new UserManagerSubcomponentBuilder(componentImpl);
        }
      };
      this.homeSubcomponentBuilderProvider =
          new Provider<HomeFragmentComponent.Factory>() {
        @Override
        public HomeFragmentComponent.Factory get() {
          // A root-level Home builder, reached only through injectors that use the root map, such
          // as the one given to App.
          return new HomeSubcomponentBuilder(componentImpl);
        }
      };
      this.plansSubcomponentBuilderProvider =
          new Provider<PlansFragmentComponent.Factory>() {
        @Override
        public PlansFragmentComponent.Factory get() {
          return new PlansSubcomponentBuilder(componentImpl);
        }
      };
      this.newsSubcomponentBuilderProvider =
          new Provider<NewsFragmentComponent.Factory>() {
        @Override
        public NewsFragmentComponent.Factory get() {
          return new NewsSubcomponentBuilder(componentImpl);
        }
      };
      this.fragmentSubcomponentBuilderProvider =
          new Provider<ShimmerListFragmentComponent.Factory>() {
        @Override
        public ShimmerListFragmentComponent.Factory get() {
          // Returns the builder registered under ShimmerListFragment.class, whose create() accepts
          // only that fragment type.
          return new FragmentSubcomponentBuilder(componentImpl);
        }
      };
      this.posterSubcomponentBuilderProvider =
          new Provider<PosterFragmentComponent.Factory>() {
        @Override
        public PosterFragmentComponent.Factory get() {
          return new PosterSubcomponentBuilder(componentImpl);
        }
      };
      this.filtersSubcomponentBuilderProvider =
          new Provider<FiltersFragmentComponent.Factory>() {
        @Override
        public FiltersFragmentComponent.Factory get() {
          return new FiltersSubcomponentBuilder(componentImpl);
        }
      };
      this.addFilterSubcomponentBuilderProvider =
          new Provider<AddFilterFragmentComponent.Factory>() {
        @Override
        public AddFilterFragmentComponent.Factory get() {
          return new AddFilterSubcomponentBuilder(componentImpl);
        }
      };
      this.userEditSubcomponentBuilderProvider =
          new Provider<UserEditFragmentComponent.Factory>() {
        @Override
        public UserEditFragmentComponent.Factory get() {
          // A root-level user-edit builder. Its subcomponent supplies the memoized UserRepository,
          // not the view-model factory.
          return new UserEditSubcomponentBuilder(componentImpl);
        }
      };
      this.pushJobServiceSubcomponentBuilderProvider =
          new Provider<PushJobServiceComponent.Factory>() {
        @Override
        public PushJobServiceComponent.Factory get() {
          // Service builders exist only at root level, and the nested activity maps reference this
          // same provider field.
          return new PushJobServiceSubcomponentBuilder(componentImpl);
        }
      };
      this.firebaseServiceSubcomponentBuilderProvider =
          new Provider<DSBFirebaseMessagingServiceComponent.Factory>() {
        @Override
        public DSBFirebaseMessagingServiceComponent.Factory get() {
          // Like the push job builder above, this is shared unchanged by the root map and both
          // nested maps.
          return new FirebaseServiceSubcomponentBuilder(componentImpl);
        }
      };
      // The Gson provider feeds both user chains below, through provideLoginRetrofitBuilder and
      // through provideDataRetrofitBuilder. Changing this binding therefore affects both
      // UserRepository and UserAccountProvider.
      this.provideGsonProvider =
          AppModule_ProvideGsonFactory.create(appModuleParam);
      // Has no dependencies, so it only has to come before provideClientBuilderProvider, which
      // reads it.
      this.provideLoggingInterceptorProvider =
          ServiceModule_ProvideLoggingInterceptorFactory.create(serviceModuleParam);
      // Must also come before provideClientBuilderProvider; assigning it later would pass null
      // into that factory.
      this.provideAccountStoreProvider =
          ServiceModule_ProvideAccountStoreFactory.create(serviceModuleParam);
      // provideClientBuilderProvider is the shared root of both user chains. The first runs through
      // provideLoginClient and provideLoginRetrofitBuilder into provideUserRepositoryProvider
      // (UserRepository). The second runs through provideDataClient and provideDataRetrofitBuilder
      // into provideUserAccountProviderProvider (UserAccountProvider).
      this.provideClientBuilderProvider =
          ServiceModule_ProvideClientBuilderFactory.create(serviceModuleParam, provideLoggingInterceptorProvider, provideAccountStoreProvider);
      // First step of the login chain. It reads provideClientBuilderProvider, so it must follow
      // it; the data client below reads the same provider.
      this.provideLoginClientProvider =
          ServiceModule_ProvideLoginClientFactory.create(serviceModuleParam, provideClientBuilderProvider);
      // Joins the shared Gson provider with the login client. Passing provideDataClientProvider
      // here would still compile, since both are Provider<OkHttpClient>, but it would cross the
      // two chains.
      this.provideLoginRetrofitBuilderProvider =
          ServiceModule_ProvideLoginRetrofitBuilderFactory.create(serviceModuleParam, provideGsonProvider, provideLoginClientProvider);
      // Unmemoized, but its only reader below is memoized, so in practice it runs at most once per
      // component.
      this.provideLoginRetrofitProvider =
          ServiceModule_ProvideLoginRetrofitFactory.create(serviceModuleParam, provideLoginRetrofitBuilderProvider);
      // On the first get(), DoubleCheck calls the factory, which asks for the login Retrofit, and
      // through it the builder, Gson, the login client, the client builder, the interceptor and
      // the account store. Later gets return the cached UserRepository.
      this.provideUserRepositoryProvider =
          DoubleCheck.provider(ServiceModule_ProvideUserRepositoryFactory.create(serviceModuleParam, provideLoginRetrofitProvider));
      // Built from a separate call to the unmemoized client-builder provider, apart from the call
      // made for the login client.
      this.provideDataClientProvider =
          ServiceModule_ProvideDataClientFactory.create(serviceModuleParam, provideClientBuilderProvider);
      // Mirrors the login builder: it pairs Gson with the data client. Both inputs must already be
      // assigned.
      this.provideDataRetrofitBuilderProvider =
          ServiceModule_ProvideDataRetrofitBuilderFactory.create(serviceModuleParam, provideGsonProvider, provideDataClientProvider);
      // Read only by the memoized UserAccountProvider on the next line.
      this.provideDataRetrofitProvider =
          ServiceModule_ProvideDataRetrofitFactory.create(serviceModuleParam, provideDataRetrofitBuilderProvider);
      // DoubleCheck ends the data chain. Its first get() runs the chain once, normally when the
      // repository is first requested.
      this.provideUserAccountProviderProvider =
          DoubleCheck.provider(ServiceModule_ProvideUserAccountProviderFactory.create(serviceModuleParam, provideDataRetrofitProvider));
      // From here on, the executors, the database, every DAO and the data repository are wrapped
      // in DoubleCheck, unlike the service chain above. Every DAO factory reads
      // provideAppDatabaseProvider, so the database must be assigned before any of them.
      this.provideAppExecutorsProvider = DoubleCheck.provider(AppModule_ProvideAppExecutorsFactory.create(appModuleParam));
      // Must come before the database provider. InstanceFactory returns the builder's Application
      // on every get().
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Reads applicationProvider, so the line above must come first; placing it after would hand
      // null to the factory.
      this.provideAppDatabaseProvider =
          DoubleCheck.provider(DatabaseModule_ProvideAppDatabaseFactory.create(databaseModuleParam, applicationProvider));
      // Each DAO factory takes the database provider rather than a database object, so the
      // database is opened lazily by whichever DAO is requested first.
      this.provideTimetableDaoProvider =
          DoubleCheck.provider(DatabaseModule_ProvideTimetableDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      // Independent of the other DAOs; only the database provider must come before it.
      this.provideDocumentSyncProvider =
          DoubleCheck.provider(DatabaseModule_ProvideDocumentSyncFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      // Like its neighbours, it is wrapped in its own DoubleCheck, so one NewsSyncer exists per
      // component.
      this.provideNewsSyncerProvider =
          DoubleCheck.provider(DatabaseModule_ProvideNewsSyncerFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      // Memoized separately. The filter DAO is reached here only through the repository factory.
      this.provideFilterDaoProvider =
          DoubleCheck.provider(DatabaseModule_ProvideFilterDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      // Last of the five DAO providers. The repository factory assigned next reads all five, so
      // any added DAO provider must be assigned above it.
      this.provideBaseDaoProvider =
          DoubleCheck.provider(DatabaseModule_ProvideBaseDaoFactory.create(databaseModuleParam, provideAppDatabaseProvider));
      // AppModule_ProvideRepositoryFactory.create takes nine positional inputs. It depends on
      // everything assigned above it, which is why it sits near the end of initialize().
      this.provideRepositoryProvider =
          DoubleCheck.provider(AppModule_ProvideRepositoryFactory.create(appModuleParam, provideUserRepositoryProvider, provideUserAccountProviderProvider, provideAppExecutorsProvider, provideTimetableDaoProvider, provideDocumentSyncProvider, provideNewsSyncerProvider, provideFilterDaoProvider, provideBaseDaoProvider));
      // This provider is not wrapped in DoubleCheck. Whatever wrapping the ViewModel path has sits
      // on listViewModelFactoryProvider below.
      this.listViewModelProvider =
          ListViewModel_Factory.create(provideRepositoryProvider);
      // The map holds a single entry, matching builder(1). A new ViewModel binding needs its own
      // put() here, keyed by its class. The raw Provider cast is needed because Java generics are
      // invariant: a Provider<ListViewModel> is not a Provider<ViewModel>.
      this.mapOfClassOfAndProviderOfViewModelProvider =
          MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1).put(ListViewModel.class, (Provider) listViewModelProvider).build();
      // Every search and shimmer fragment receives this ListViewModelFactory for its view models,
      // and its only input is the ViewModel map above.
      this.listViewModelFactoryProvider =
          DoubleCheck.provider(ListViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
    }

    /**
     * Installs a dispatcher over the root map into the App, so anything injected through the App's
     * injector gets root-level subcomponents, not the nested NewMain or Login ones.
     */
    private App injectApp(App instance) {
      // A fresh dispatcher is built on each call, so injecting the App twice hands it a second,
      // equivalent dispatcher.
      AppComponentSetter.setComponent(instance, androidInjector());
      return instance;
    }

    // Subcomponent factories, keyed by the class each one injects.
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
      // Fourteen entries: three activities, nine fragments and two services. Guava's build()
      // throws IllegalArgumentException on a duplicate key, so registering one class twice fails
      // when androidInjector() runs.
      return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(14).put(NewMainActivity.class, (Provider) newMainSubcomponentBuilderProvider).put(LoginActivity.class, (Provider) loginSubcomponentBuilderProvider).put(AboutActivity.class, (Provider) aboutSubcomponentBuilderProvider).put(UserManagerFragment.class, (Provider) userManagerSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeSubcomponentBuilderProvider).put(PlansFragment.class, (Provider) plansSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsSubcomponentBuilderProvider).put(ShimmerListFragment.class, (Provider) fragmentSubcomponentBuilderProvider).put(PosterFragment.class, (Provider) posterSubcomponentBuilderProvider).put(FiltersFragment.class, (Provider) filtersSubcomponentBuilderProvider).put(AddFilterFragment.class, (Provider) addFilterSubcomponentBuilderProvider).put(UserEditFragment.class, (Provider) userEditSubcomponentBuilderProvider).put(PushJobService.class, (Provider) pushJobServiceSubcomponentBuilderProvider).put(DSBFirebaseMessagingService.class, (Provider) firebaseServiceSubcomponentBuilderProvider).build();
    }

    /**
     * The root's injection entry point. Every other target is reached through the dispatcher
     * installed here, or through one built by an activity subcomponent.
     */
    @Override
    public void inject(final App application) {
      injectApp(application);
    }

    /**
     * Made fresh by newMainSubcomponentBuilderProvider for each lookup. create() builds a
     * NewMainSubcomponent, which sets up its own nine fragment builders.
     */
    private static final class NewMainSubcomponentBuilder implements NewMainActivityComponent.Factory {
      private final ComponentImpl componentImpl;

      private NewMainSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public NewMainActivityComponent create(final NewMainActivity activity) {
        // Checked before construction, so the subcomponent's initialize() never runs for a null
        // activity; a null throws NullPointerException here.
        Preconditions.checkNotNull(activity);
        return new NewMainSubcomponent(componentImpl, activity);
      }
    }

    /**
     * The Login counterpart of the NewMain builder. Its subcomponent also carries nine nested
     * fragment builders.
     */
    private static final class LoginSubcomponentBuilder implements LoginActivityComponent.Factory {
      private final ComponentImpl componentImpl;

      private LoginSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public LoginActivityComponent create(final LoginActivity activity) {
        // Throws NullPointerException for a null activity before any provider is touched.
        Preconditions.checkNotNull(activity);
        return new LoginSubcomponent(componentImpl, activity);
      }
    }

    /**
     * Builds the AboutActivity subcomponent. The activity is still null-checked, even though
     * inject() assigns nothing.
     */
    private static final class AboutSubcomponentBuilder implements AboutActivityComponent.Factory {
      private final ComponentImpl componentImpl;

      private AboutSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public AboutActivityComponent create(final AboutActivity activity) {
        Preconditions.checkNotNull(activity);
        return new AboutSubcomponent(componentImpl, activity);
      }
    }

    /**
     * Root-level factory for UserManagerFragment, used only when the root dispatcher handles that
     * fragment.
     */
    private static final class UserManagerSubcomponentBuilder implements UserManagerFragmentComponent.Factory {
      private final ComponentImpl componentImpl;

      private UserManagerSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public UserManagerFragmentComponent create(final UserManagerFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UserManagerSubcomponent(componentImpl, fragment);
      }
    }

    /**
     * Root-level Home factory; the resulting subcomponent supplies the shared view-model factory.
     */
    private static final class HomeSubcomponentBuilder implements HomeFragmentComponent.Factory {
      private final ComponentImpl componentImpl;

      private HomeSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public HomeFragmentComponent create(final HomeFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new HomeSubcomponent(componentImpl, fragment);
      }
    }

    /**
     * Root-level Plans factory; its subcomponent injects through ShimmerFragmentInjector.
     */
    private static final class PlansSubcomponentBuilder implements PlansFragmentComponent.Factory {
      private final ComponentImpl componentImpl;

      private PlansSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public PlansFragmentComponent create(final PlansFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PlansSubcomponent(componentImpl, fragment);
      }
    }

    /**
     * Root-level News factory, with the same injection shape as Plans.
     */
    private static final class NewsSubcomponentBuilder implements NewsFragmentComponent.Factory {
      private final ComponentImpl componentImpl;

      private NewsSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public NewsFragmentComponent create(final NewsFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new NewsSubcomponent(componentImpl, fragment);
      }
    }

    /**
     * Registered under ShimmerListFragment.class; create() accepts only that fragment type.
     */
    private static final class FragmentSubcomponentBuilder implements ShimmerListFragmentComponent.Factory {
      private final ComponentImpl componentImpl;

      private FragmentSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public ShimmerListFragmentComponent create(final ShimmerListFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FragmentSubcomponent(componentImpl, fragment);
      }
    }

    /**
     * Root-level Poster factory; injection goes through ShimmerFragmentInjector with the shared
     * view-model factory.
     */
    private static final class PosterSubcomponentBuilder implements PosterFragmentComponent.Factory {
      private final ComponentImpl componentImpl;

      private PosterSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public PosterFragmentComponent create(final PosterFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new PosterSubcomponent(componentImpl, fragment);
      }
    }

    /**
     * Root-level Filters factory; its subcomponent injects through SearchFragmentInjector.
     */
    private static final class FiltersSubcomponentBuilder implements FiltersFragmentComponent.Factory {
      private final ComponentImpl componentImpl;

      private FiltersSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public FiltersFragmentComponent create(final FiltersFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new FiltersSubcomponent(componentImpl, fragment);
      }
    }

    /**
     * Root-level AddFilter factory, with the same injector path as Filters and Home.
     */
    private static final class AddFilterSubcomponentBuilder implements AddFilterFragmentComponent.Factory {
      private final ComponentImpl componentImpl;

      private AddFilterSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public AddFilterFragmentComponent create(final AddFilterFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new AddFilterSubcomponent(componentImpl, fragment);
      }
    }

    /**
     * Root-level UserEdit factory; its subcomponent supplies the memoized UserRepository.
     */
    private static final class UserEditSubcomponentBuilder implements UserEditFragmentComponent.Factory {
      private final ComponentImpl componentImpl;

      private UserEditSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public UserEditFragmentComponent create(final UserEditFragment fragment) {
        Preconditions.checkNotNull(fragment);
        return new UserEditSubcomponent(componentImpl, fragment);
      }
    }

    /**
     * Builds the PushJobService subcomponent. Services have no nested builders, so this one class
     * serves every dispatcher map.
     */
    private static final class PushJobServiceSubcomponentBuilder implements PushJobServiceComponent.Factory {
      private final ComponentImpl componentImpl;

      private PushJobServiceSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public PushJobServiceComponent create(final PushJobService service) {
        Preconditions.checkNotNull(service);
        return new PushJobServiceSubcomponent(componentImpl, service);
      }
    }

    /**
     * The messaging-service factory, shared by the root map and both nested activity maps.
     */
    private static final class FirebaseServiceSubcomponentBuilder implements DSBFirebaseMessagingServiceComponent.Factory {
      private final ComponentImpl componentImpl;

      private FirebaseServiceSubcomponentBuilder(ComponentImpl componentImpl) {
        this.componentImpl = componentImpl;
      }

      @Override
      public DSBFirebaseMessagingServiceComponent create(final DSBFirebaseMessagingService service) {
        // A null service throws NullPointerException here, before any repository is fetched.
        Preconditions.checkNotNull(service);
        return new FirebaseServiceSubcomponent(componentImpl, service);
      }
    }

    /**
     * A per-activity graph. It owns nine fragment builder providers that create nested
     * subcomponents, while activity and service lookups and every shared object come from the
     * root.
     */
    private static final class NewMainSubcomponent implements NewMainActivityComponent {
      private final ComponentImpl componentImpl;

      /**
       * Passed to each nested builder so that the created fragment subcomponent holds this parent;
       * a plain this inside the anonymous providers would mean the Provider.
       */
      private final NewMainSubcomponent newMainSubcomponent = this;

      /**
       * These nine fields shadow the root's fields of the same names. Here an unqualified name
       * means the local provider, and a componentImpl-qualified name means the root's.
       */
      private Provider<UserManagerFragmentComponent.Factory> userManagerSubcomponentBuilderProvider;

      private Provider<HomeFragmentComponent.Factory> homeSubcomponentBuilderProvider;

      private Provider<PlansFragmentComponent.Factory> plansSubcomponentBuilderProvider;

      private Provider<NewsFragmentComponent.Factory> newsSubcomponentBuilderProvider;

      private Provider<ShimmerListFragmentComponent.Factory> fragmentSubcomponentBuilderProvider;

      private Provider<PosterFragmentComponent.Factory> posterSubcomponentBuilderProvider;

      private Provider<FiltersFragmentComponent.Factory> filtersSubcomponentBuilderProvider;

      private Provider<AddFilterFragmentComponent.Factory> addFilterSubcomponentBuilderProvider;

      private Provider<UserEditFragmentComponent.Factory> userEditSubcomponentBuilderProvider;

      /**
       * A new instance, with new local providers, is created for every NewMainActivity injection,
       * since the builder's create() always constructs one.
       */
      private NewMainSubcomponent(ComponentImpl componentImpl, NewMainActivity activity) {
        this.componentImpl = componentImpl;
        // initialize() only builds providers; nothing is fetched from the root yet.
        initialize(activity);

      }

      /**
       * Handed to the activity in injectNewMainActivity, so fragments dispatched through it
       * resolve against the nested map below.
       */
      private DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
      }

      /**
       * All nine providers build NewMain-prefixed builders tied to both componentImpl and this
       * subcomponent. None depends on another, so their order is free.
       */
      private void initialize(final NewMainActivity activity) {
        this.userManagerSubcomponentBuilderProvider =
            new Provider<UserManagerFragmentComponent.Factory>() {
          @Override
          public UserManagerFragmentComponent.Factory get() {
            // Each get() yields a new builder; nothing is cached between fragment lookups.
            return new NewMainUserManagerSubcomponentBuilder(componentImpl, newMainSubcomponent);
          }
        };
        this.homeSubcomponentBuilderProvider =
            new Provider<HomeFragmentComponent.Factory>() {
          @Override
          public HomeFragmentComponent.Factory get() {
            return new NewMainHomeSubcomponentBuilder(componentImpl, newMainSubcomponent);
          }
        };
        this.plansSubcomponentBuilderProvider =
            new Provider<PlansFragmentComponent.Factory>() {
          @Override
          public PlansFragmentComponent.Factory get() {
            return new NewMainPlansSubcomponentBuilder(componentImpl, newMainSubcomponent);
          }
        };
        this.newsSubcomponentBuilderProvider =
            new Provider<NewsFragmentComponent.Factory>() {
          @Override
          public NewsFragmentComponent.Factory get() {
            return new NewMainNewsSubcomponentBuilder(componentImpl, newMainSubcomponent);
          }
        };
        this.fragmentSubcomponentBuilderProvider =
            new Provider<ShimmerListFragmentComponent.Factory>() {
          @Override
          public ShimmerListFragmentComponent.Factory get() {
            return new NewMainFragmentSubcomponentBuilder(componentImpl, newMainSubcomponent);
          }
        };
        this.posterSubcomponentBuilderProvider =
            new Provider<PosterFragmentComponent.Factory>() {
          @Override
          public PosterFragmentComponent.Factory get() {
            return new NewMainPosterSubcomponentBuilder(componentImpl, newMainSubcomponent);
          }
        };
        this.filtersSubcomponentBuilderProvider =
            new Provider<FiltersFragmentComponent.Factory>() {
          @Override
          public FiltersFragmentComponent.Factory get() {
            return new NewMainFiltersSubcomponentBuilder(componentImpl, newMainSubcomponent);
          }
        };
        this.addFilterSubcomponentBuilderProvider =
            new Provider<AddFilterFragmentComponent.Factory>() {
          @Override
          public AddFilterFragmentComponent.Factory get() {
            return new NewMainAddFilterSubcomponentBuilder(componentImpl, newMainSubcomponent);
          }
        };
        this.userEditSubcomponentBuilderProvider =
            new Provider<UserEditFragmentComponent.Factory>() {
          @Override
          public UserEditFragmentComponent.Factory get() {
            return new NewMainUserEditSubcomponentBuilder(componentImpl, newMainSubcomponent);
          }
        };
      }

      /**
       * Order: dispatcher, then UserRepository, then DataRepository. If the DataRepository is not
       * built yet, its get() can trigger the data chain, the database and the DAOs, while the
       * UserRepository it reads is already cached from the step before.
       */
      private NewMainActivity injectNewMainActivity(NewMainActivity instance) {
        // androidInjector() builds the nested map here, so this activity's fragments get NewMain
        // subcomponents.
        MainActivityInjector.injectAndroidInjector(instance, androidInjector());
        // The same memoized instance that the user-manager and user-edit fragments receive.
        MainActivityInjector.injectUserRepository(instance, componentImpl.provideUserRepositoryProvider.get());
        // The first DataRepository request on this path may open the database; every later request
        // returns the cached object.
        MainActivityInjector.injectRepository(instance, componentImpl.provideRepositoryProvider.get());
        return instance;
      }

      /**
       * Mixes two sources. The 3 activity entries and 2 service entries come from componentImpl,
       * and the 9 fragment entries from this subcomponent, giving 14 in all. A duplicate key would
       * make build() throw.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(14).put(NewMainActivity.class, (Provider) componentImpl.newMainSubcomponentBuilderProvider).put(LoginActivity.class, (Provider) componentImpl.loginSubcomponentBuilderProvider).put(AboutActivity.class, (Provider) componentImpl.aboutSubcomponentBuilderProvider).put(UserManagerFragment.class, (Provider) userManagerSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeSubcomponentBuilderProvider).put(PlansFragment.class, (Provider) plansSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsSubcomponentBuilderProvider).put(ShimmerListFragment.class, (Provider) fragmentSubcomponentBuilderProvider).put(PosterFragment.class, (Provider) posterSubcomponentBuilderProvider).put(FiltersFragment.class, (Provider) filtersSubcomponentBuilderProvider).put(AddFilterFragment.class, (Provider) addFilterSubcomponentBuilderProvider).put(UserEditFragment.class, (Provider) userEditSubcomponentBuilderProvider).put(PushJobService.class, (Provider) componentImpl.pushJobServiceSubcomponentBuilderProvider).put(DSBFirebaseMessagingService.class, (Provider) componentImpl.firebaseServiceSubcomponentBuilderProvider).build();
      }

      /**
       * Called by the dispatcher after create(); only NewMainActivity instances reach it.
       */
      @Override
      public void inject(final NewMainActivity activity) {
        injectNewMainActivity(activity);
      }

      /**
       * A nested builder that keeps both the root and the parent activity graph and passes them
       * into each user-manager subcomponent it creates.
       */
      private static final class NewMainUserManagerSubcomponentBuilder implements UserManagerFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private NewMainUserManagerSubcomponentBuilder(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;
        }

        @Override
        public UserManagerFragmentComponent create(final UserManagerFragment fragment) {
          // Same null rule as the root builders: a null fragment throws NullPointerException
          // before construction.
          Preconditions.checkNotNull(fragment);
          return new NewMainUserManagerSubcomponent(componentImpl, newMainSubcomponent, fragment);
        }
      }

      /**
       * A nested Home builder; a new one comes from homeSubcomponentBuilderProvider on every
       * lookup through this activity's dispatcher.
       */
      private static final class NewMainHomeSubcomponentBuilder implements HomeFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private NewMainHomeSubcomponentBuilder(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;
        }

        @Override
        public HomeFragmentComponent create(final HomeFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new NewMainHomeSubcomponent(componentImpl, newMainSubcomponent, fragment);
        }
      }

      /**
       * A nested Plans builder; it holds no state beyond the two graph references.
       */
      private static final class NewMainPlansSubcomponentBuilder implements PlansFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private NewMainPlansSubcomponentBuilder(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;
        }

        @Override
        public PlansFragmentComponent create(final PlansFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new NewMainPlansSubcomponent(componentImpl, newMainSubcomponent, fragment);
        }
      }

      /**
       * A nested News builder. The subcomponent it creates receives the same view-model factory as
       * the root-level one.
       */
      private static final class NewMainNewsSubcomponentBuilder implements NewsFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private NewMainNewsSubcomponentBuilder(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;
        }

        @Override
        public NewsFragmentComponent create(final NewsFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new NewMainNewsSubcomponent(componentImpl, newMainSubcomponent, fragment);
        }
      }

      /**
       * A nested builder for ShimmerListFragment, keyed under that class in the nested map.
       */
      private static final class NewMainFragmentSubcomponentBuilder implements ShimmerListFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private NewMainFragmentSubcomponentBuilder(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;
        }

        @Override
        public ShimmerListFragmentComponent create(final ShimmerListFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new NewMainFragmentSubcomponent(componentImpl, newMainSubcomponent, fragment);
        }
      }

      /**
       * A nested Poster builder that forwards both references unchanged.
       */
      private static final class NewMainPosterSubcomponentBuilder implements PosterFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private NewMainPosterSubcomponentBuilder(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;
        }

        @Override
        public PosterFragmentComponent create(final PosterFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new NewMainPosterSubcomponent(componentImpl, newMainSubcomponent, fragment);
        }
      }

      /**
       * A nested Filters builder whose product injects through SearchFragmentInjector.
       */
      private static final class NewMainFiltersSubcomponentBuilder implements FiltersFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private NewMainFiltersSubcomponentBuilder(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;
        }

        @Override
        public FiltersFragmentComponent create(final FiltersFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new NewMainFiltersSubcomponent(componentImpl, newMainSubcomponent, fragment);
        }
      }

      /**
       * A nested AddFilter builder, parallel to the Filters one.
       */
      private static final class NewMainAddFilterSubcomponentBuilder implements AddFilterFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private NewMainAddFilterSubcomponentBuilder(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;
        }

        @Override
        public AddFilterFragmentComponent create(final AddFilterFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new NewMainAddFilterSubcomponent(componentImpl, newMainSubcomponent, fragment);
        }
      }

      /**
       * A nested UserEdit builder whose product supplies the memoized UserRepository.
       */
      private static final class NewMainUserEditSubcomponentBuilder implements UserEditFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private NewMainUserEditSubcomponentBuilder(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;
        }

        @Override
        public UserEditFragmentComponent create(final UserEditFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new NewMainUserEditSubcomponent(componentImpl, newMainSubcomponent, fragment);
        }
      }

      /**
       * Injection reads only root providers, so a user-manager fragment gets the same
       * UserRepository whether it came through this activity, LoginActivity or the App.
       */
      private static final class NewMainUserManagerSubcomponent implements UserManagerFragmentComponent {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private final NewMainUserManagerSubcomponent newMainUserManagerSubcomponentImpl = this;

        private NewMainUserManagerSubcomponent(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent, UserManagerFragment userManagerFragmentParam) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;


        }

        private UserManagerFragment injectUserManagerFragment(UserManagerFragment instance) {
          // A get() on the memoized provider; it only runs the login chain if no earlier injection
          // has done so.
          UserManagerFragmentUtils.injectUserRepository(instance, componentImpl.provideUserRepositoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final UserManagerFragment fragment) {
          injectUserManagerFragment(fragment);
        }
      }

      /**
       * Holds the parent reference, but injection draws on the root's memoized view-model factory.
       */
      private static final class NewMainHomeSubcomponent implements HomeFragmentComponent {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private final NewMainHomeSubcomponent newMainHomeSubcomponentImpl = this;

        private NewMainHomeSubcomponent(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent, HomeFragment homeFragmentParam) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;


        }

        private HomeFragment injectHomeFragment(HomeFragment instance) {
          // Home goes through SearchFragmentInjector rather than ShimmerFragmentInjector, while
          // receiving the same factory object.
          SearchFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final HomeFragment fragment) {
          injectHomeFragment(fragment);
        }
      }

      /**
       * A nested Plans subcomponent; one is created per injected PlansFragment.
       */
      private static final class NewMainPlansSubcomponent implements PlansFragmentComponent {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private final NewMainPlansSubcomponent newMainPlansSubcomponentImpl = this;

        private NewMainPlansSubcomponent(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent, PlansFragment plansFragmentParam) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;


        }

        private PlansFragment injectPlansFragment(PlansFragment instance) {
          // The factory is memoized, so repeated Plans injections all share one
          // ListViewModelFactory.
          ShimmerFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final PlansFragment fragment) {
          injectPlansFragment(fragment);
        }
      }

      /**
       * A nested News subcomponent with the same single injection step as Plans.
       */
      private static final class NewMainNewsSubcomponent implements NewsFragmentComponent {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private final NewMainNewsSubcomponent newMainNewsSubcomponentImpl = this;

        private NewMainNewsSubcomponent(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent, NewsFragment newsFragmentParam) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;


        }

        private NewsFragment injectNewsFragment(NewsFragment instance) {
          // A get() on the memoized view-model factory. Its first call builds the factory around
          // the single-entry ViewModel map.
          ShimmerFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final NewsFragment fragment) {
          injectNewsFragment(fragment);
        }
      }

      /**
       * A nested subcomponent for ShimmerListFragment; its only injection is the shared view-model
       * factory.
       */
      private static final class NewMainFragmentSubcomponent implements ShimmerListFragmentComponent {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private final NewMainFragmentSubcomponent newMainFragmentSubcomponentImpl = this;

        private NewMainFragmentSubcomponent(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent,
            ShimmerListFragment shimmerListFragmentParam) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;


        }

        private ShimmerListFragment injectShimmerListFragment(ShimmerListFragment instance) {
          ShimmerFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final ShimmerListFragment fragment) {
          injectShimmerListFragment(fragment);
        }
      }

      /**
       * A nested Poster subcomponent, created fresh for each injection through this activity.
       */
      private static final class NewMainPosterSubcomponent implements PosterFragmentComponent {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private final NewMainPosterSubcomponent newMainPosterSubcomponentImpl = this;

        private NewMainPosterSubcomponent(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent, PosterFragment posterFragmentParam) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;


        }

        private PosterFragment injectPosterFragment(PosterFragment instance) {
          // Same factory instance as every other shimmer-style fragment.
          ShimmerFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final PosterFragment fragment) {
          injectPosterFragment(fragment);
        }
      }

      /**
       * A nested Filters subcomponent; it injects through SearchFragmentInjector.
       */
      private static final class NewMainFiltersSubcomponent implements FiltersFragmentComponent {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private final NewMainFiltersSubcomponent newMainFiltersSubcomponentImpl = this;

        private NewMainFiltersSubcomponent(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent, FiltersFragment filtersFragmentParam) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;


        }

        private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
          // Filters, Home and AddFilter all use SearchFragmentInjector with this one memoized
          // factory.
          SearchFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final FiltersFragment fragment) {
          injectFiltersFragment(fragment);
        }
      }

      /**
       * A nested AddFilter subcomponent, parallel to Filters.
       */
      private static final class NewMainAddFilterSubcomponent implements AddFilterFragmentComponent {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private final NewMainAddFilterSubcomponent newMainAddFilterSubcomponentImpl = this;

        private NewMainAddFilterSubcomponent(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent, AddFilterFragment addFilterFragmentParam) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;


        }

        private AddFilterFragment injectAddFilterFragment(AddFilterFragment instance) {
          SearchFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final AddFilterFragment fragment) {
          injectAddFilterFragment(fragment);
        }
      }

      /**
       * A nested UserEdit subcomponent; it supplies the UserRepository rather than the view-model
       * factory.
       */
      private static final class NewMainUserEditSubcomponent implements UserEditFragmentComponent {
        private final ComponentImpl componentImpl;

        private final NewMainSubcomponent newMainSubcomponent;

        private final NewMainUserEditSubcomponent newMainUserEditSubcomponentImpl = this;

        private NewMainUserEditSubcomponent(ComponentImpl componentImpl,
            NewMainSubcomponent newMainSubcomponent, UserEditFragment userEditFragmentParam) {
          this.componentImpl = componentImpl;
          this.newMainSubcomponent = newMainSubcomponent;


        }

        private UserEditFragment injectUserEditFragment(UserEditFragment instance) {
          // Returns the cached UserRepository shared with both activities.
          UserEditFragmentUtils.injectUserRepository(instance, componentImpl.provideUserRepositoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final UserEditFragment fragment) {
          injectUserEditFragment(fragment);
        }
      }
    }

    /**
     * A per-activity graph for LoginActivity, built like the NewMain one: nine local fragment
     * builder providers, with every shared object taken from the root.
     */
    private static final class LoginSubcomponent implements LoginActivityComponent {
      private final ComponentImpl componentImpl;

      /**
       * Captured by the anonymous providers below so that each nested builder can carry this
       * parent graph.
       */
      private final LoginSubcomponent loginSubcomponent = this;

      /**
       * Shadows the root field of the same name; unqualified uses inside this class mean the local
       * provider.
       */
      private Provider<UserManagerFragmentComponent.Factory> userManagerSubcomponentBuilderProvider;

      private Provider<HomeFragmentComponent.Factory> homeSubcomponentBuilderProvider;

      private Provider<PlansFragmentComponent.Factory> plansSubcomponentBuilderProvider;

      private Provider<NewsFragmentComponent.Factory> newsSubcomponentBuilderProvider;

      private Provider<ShimmerListFragmentComponent.Factory> fragmentSubcomponentBuilderProvider;

      private Provider<PosterFragmentComponent.Factory> posterSubcomponentBuilderProvider;

      private Provider<FiltersFragmentComponent.Factory> filtersSubcomponentBuilderProvider;

      private Provider<AddFilterFragmentComponent.Factory> addFilterSubcomponentBuilderProvider;

      private Provider<UserEditFragmentComponent.Factory> userEditSubcomponentBuilderProvider;

      /**
       * A new instance, with new local providers, is created for each LoginActivity injection.
       */
      private LoginSubcomponent(ComponentImpl componentImpl, LoginActivity activity) {
        this.componentImpl = componentImpl;
        initialize(activity);

      }

      /**
       * Builds a fresh dispatcher over the nested map whenever injectLoginActivity asks for one.
       */
      private DispatchingAndroidInjector<Object> androidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorMap(), ImmutableMap.of());
      }

      /**
       * Nine independent providers, each yielding a Login-prefixed builder bound to componentImpl
       * and this subcomponent.
       */
      private void initialize(final LoginActivity activity) {
        this.userManagerSubcomponentBuilderProvider =
            new Provider<UserManagerFragmentComponent.Factory>() {
          @Override
          public UserManagerFragmentComponent.Factory get() {
            // Returns a new builder per get(); no builder is reused across lookups.
            return new LoginUserManagerSubcomponentBuilder(componentImpl, loginSubcomponent);
          }
        };
        this.homeSubcomponentBuilderProvider =
            new Provider<HomeFragmentComponent.Factory>() {
          @Override
          public HomeFragmentComponent.Factory get() {
            return new LoginHomeSubcomponentBuilder(componentImpl, loginSubcomponent);
          }
        };
        this.plansSubcomponentBuilderProvider =
            new Provider<PlansFragmentComponent.Factory>() {
          @Override
          public PlansFragmentComponent.Factory get() {
            return new LoginPlansSubcomponentBuilder(componentImpl, loginSubcomponent);
          }
        };
        this.newsSubcomponentBuilderProvider =
            new Provider<NewsFragmentComponent.Factory>() {
          @Override
          public NewsFragmentComponent.Factory get() {
            return new LoginNewsSubcomponentBuilder(componentImpl, loginSubcomponent);
          }
        };
        this.fragmentSubcomponentBuilderProvider =
            new Provider<ShimmerListFragmentComponent.Factory>() {
          @Override
          public ShimmerListFragmentComponent.Factory get() {
            return new LoginFragmentSubcomponentBuilder(componentImpl, loginSubcomponent);
          }
        };
        this.posterSubcomponentBuilderProvider =
            new Provider<PosterFragmentComponent.Factory>() {
          @Override
          public PosterFragmentComponent.Factory get() {
            return new LoginPosterSubcomponentBuilder(componentImpl, loginSubcomponent);
          }
        };
        this.filtersSubcomponentBuilderProvider =
            new Provider<FiltersFragmentComponent.Factory>() {
          @Override
          public FiltersFragmentComponent.Factory get() {
            return new LoginFiltersSubcomponentBuilder(componentImpl, loginSubcomponent);
          }
        };
        this.addFilterSubcomponentBuilderProvider =
            new Provider<AddFilterFragmentComponent.Factory>() {
          @Override
          public AddFilterFragmentComponent.Factory get() {
            return new LoginAddFilterSubcomponentBuilder(componentImpl, loginSubcomponent);
          }
        };
        this.userEditSubcomponentBuilderProvider =
            new Provider<UserEditFragmentComponent.Factory>() {
          @Override
          public UserEditFragmentComponent.Factory get() {
            return new LoginUserEditSubcomponentBuilder(componentImpl, loginSubcomponent);
          }
        };
      }

      /**
       * Order differs from NewMainActivity: the UserRepository comes first, then the dispatcher,
       * then the DataRepository. All three come from memoized or freshly built sources, so
       * reordering them changes no values.
       */
      private LoginActivity injectLoginActivity(LoginActivity instance) {
        // The first call on this path may run the whole login chain.
        LoginActivityInjector.injectUserRepository(instance, componentImpl.provideUserRepositoryProvider.get());
        // Installs the nested dispatcher, so fragments dispatched through LoginActivity get Login
        // subcomponents.
        LoginActivityInjector.injectAndroidInjector(instance, androidInjector());
        // The repository factory reads the same memoized UserRepository provider used one line
        // above.
        LoginActivityInjector.injectRepository(instance, componentImpl.provideRepositoryProvider.get());
        return instance;
      }

      /**
       * 3 activity and 2 service entries from the root plus 9 local fragment entries, 14 in all,
       * matching the expected size given to the builder.
       */
      private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorMap() {
        return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(14).put(NewMainActivity.class, (Provider) componentImpl.newMainSubcomponentBuilderProvider).put(LoginActivity.class, (Provider) componentImpl.loginSubcomponentBuilderProvider).put(AboutActivity.class, (Provider) componentImpl.aboutSubcomponentBuilderProvider).put(UserManagerFragment.class, (Provider) userManagerSubcomponentBuilderProvider).put(HomeFragment.class, (Provider) homeSubcomponentBuilderProvider).put(PlansFragment.class, (Provider) plansSubcomponentBuilderProvider).put(NewsFragment.class, (Provider) newsSubcomponentBuilderProvider).put(ShimmerListFragment.class, (Provider) fragmentSubcomponentBuilderProvider).put(PosterFragment.class, (Provider) posterSubcomponentBuilderProvider).put(FiltersFragment.class, (Provider) filtersSubcomponentBuilderProvider).put(AddFilterFragment.class, (Provider) addFilterSubcomponentBuilderProvider).put(UserEditFragment.class, (Provider) userEditSubcomponentBuilderProvider).put(PushJobService.class, (Provider) componentImpl.pushJobServiceSubcomponentBuilderProvider).put(DSBFirebaseMessagingService.class, (Provider) componentImpl.firebaseServiceSubcomponentBuilderProvider).build();
      }

      /**
       * Reached only through a LoginActivity dispatch, after the builder's create().
       */
      @Override
      public void inject(final LoginActivity activity) {
        injectLoginActivity(activity);
      }

      /**
       * A nested user-manager builder for the Login graph; it stores both graph references for the
       * subcomponent.
       */
      private static final class LoginUserManagerSubcomponentBuilder implements UserManagerFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private LoginUserManagerSubcomponentBuilder(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;
        }

        @Override
        public UserManagerFragmentComponent create(final UserManagerFragment fragment) {
          // A null fragment throws NullPointerException before construction.
          Preconditions.checkNotNull(fragment);
          return new LoginUserManagerSubcomponent(componentImpl, loginSubcomponent, fragment);
        }
      }

      /**
       * A nested Home builder for the Login graph.
       */
      private static final class LoginHomeSubcomponentBuilder implements HomeFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private LoginHomeSubcomponentBuilder(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;
        }

        @Override
        public HomeFragmentComponent create(final HomeFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LoginHomeSubcomponent(componentImpl, loginSubcomponent, fragment);
        }
      }

      /**
       * A nested Plans builder for the Login graph.
       */
      private static final class LoginPlansSubcomponentBuilder implements PlansFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private LoginPlansSubcomponentBuilder(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;
        }

        @Override
        public PlansFragmentComponent create(final PlansFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LoginPlansSubcomponent(componentImpl, loginSubcomponent, fragment);
        }
      }

      /**
       * A nested News builder for the Login graph.
       */
      private static final class LoginNewsSubcomponentBuilder implements NewsFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private LoginNewsSubcomponentBuilder(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;
        }

        @Override
        public NewsFragmentComponent create(final NewsFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LoginNewsSubcomponent(componentImpl, loginSubcomponent, fragment);
        }
      }

      /**
       * A nested builder for ShimmerListFragment in the Login graph.
       */
      private static final class LoginFragmentSubcomponentBuilder implements ShimmerListFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private LoginFragmentSubcomponentBuilder(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;
        }

        @Override
        public ShimmerListFragmentComponent create(final ShimmerListFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LoginFragmentSubcomponent(componentImpl, loginSubcomponent, fragment);
        }
      }

      /**
       * A nested Poster builder for the Login graph.
       */
      private static final class LoginPosterSubcomponentBuilder implements PosterFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private LoginPosterSubcomponentBuilder(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;
        }

        @Override
        public PosterFragmentComponent create(final PosterFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LoginPosterSubcomponent(componentImpl, loginSubcomponent, fragment);
        }
      }

      /**
       * A nested Filters builder for the Login graph.
       */
      private static final class LoginFiltersSubcomponentBuilder implements FiltersFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private LoginFiltersSubcomponentBuilder(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;
        }

        @Override
        public FiltersFragmentComponent create(final FiltersFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LoginFiltersSubcomponent(componentImpl, loginSubcomponent, fragment);
        }
      }

      /**
       * A nested AddFilter builder for the Login graph.
       */
      private static final class LoginAddFilterSubcomponentBuilder implements AddFilterFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private LoginAddFilterSubcomponentBuilder(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;
        }

        @Override
        public AddFilterFragmentComponent create(final AddFilterFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LoginAddFilterSubcomponent(componentImpl, loginSubcomponent, fragment);
        }
      }

      /**
       * A nested UserEdit builder for the Login graph.
       */
      private static final class LoginUserEditSubcomponentBuilder implements UserEditFragmentComponent.Factory {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private LoginUserEditSubcomponentBuilder(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;
        }

        @Override
        public UserEditFragmentComponent create(final UserEditFragment fragment) {
          Preconditions.checkNotNull(fragment);
          return new LoginUserEditSubcomponent(componentImpl, loginSubcomponent, fragment);
        }
      }

      /**
       * Like its NewMain twin, it injects only from the root, so the UserRepository is identical
       * across both activity graphs.
       */
      private static final class LoginUserManagerSubcomponent implements UserManagerFragmentComponent {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private final LoginUserManagerSubcomponent loginUserManagerSubcomponentImpl = this;

        private LoginUserManagerSubcomponent(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent, UserManagerFragment userManagerFragmentParam) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;


        }

        private UserManagerFragment injectUserManagerFragment(UserManagerFragment instance) {
          UserManagerFragmentUtils.injectUserRepository(instance, componentImpl.provideUserRepositoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final UserManagerFragment fragment) {
          injectUserManagerFragment(fragment);
        }
      }

      /**
       * A Login-graph Home subcomponent; the factory it injects is the root's memoized one.
       */
      private static final class LoginHomeSubcomponent implements HomeFragmentComponent {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private final LoginHomeSubcomponent loginHomeSubcomponentImpl = this;

        private LoginHomeSubcomponent(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent, HomeFragment homeFragmentParam) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;


        }

        private HomeFragment injectHomeFragment(HomeFragment instance) {
          SearchFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final HomeFragment fragment) {
          injectHomeFragment(fragment);
        }
      }

      /**
       * A Login-graph Plans subcomponent, injected through ShimmerFragmentInjector.
       */
      private static final class LoginPlansSubcomponent implements PlansFragmentComponent {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private final LoginPlansSubcomponent loginPlansSubcomponentImpl = this;

        private LoginPlansSubcomponent(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent, PlansFragment plansFragmentParam) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;


        }

        private PlansFragment injectPlansFragment(PlansFragment instance) {
          ShimmerFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final PlansFragment fragment) {
          injectPlansFragment(fragment);
        }
      }

      /**
       * A Login-graph News subcomponent, with one injection step.
       */
      private static final class LoginNewsSubcomponent implements NewsFragmentComponent {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private final LoginNewsSubcomponent loginNewsSubcomponentImpl = this;

        private LoginNewsSubcomponent(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent, NewsFragment newsFragmentParam) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;


        }

        private NewsFragment injectNewsFragment(NewsFragment instance) {
          ShimmerFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final NewsFragment fragment) {
          injectNewsFragment(fragment);
        }
      }

      /**
       * A Login-graph subcomponent for ShimmerListFragment.
       */
      private static final class LoginFragmentSubcomponent implements ShimmerListFragmentComponent {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private final LoginFragmentSubcomponent loginFragmentSubcomponentImpl = this;

        private LoginFragmentSubcomponent(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent, ShimmerListFragment shimmerListFragmentParam) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;


        }

        private ShimmerListFragment injectShimmerListFragment(ShimmerListFragment instance) {
          ShimmerFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final ShimmerListFragment fragment) {
          injectShimmerListFragment(fragment);
        }
      }

      /**
       * A Login-graph Poster subcomponent.
       */
      private static final class LoginPosterSubcomponent implements PosterFragmentComponent {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private final LoginPosterSubcomponent loginPosterSubcomponentImpl = this;

        private LoginPosterSubcomponent(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent, PosterFragment posterFragmentParam) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;


        }

        private PosterFragment injectPosterFragment(PosterFragment instance) {
          ShimmerFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final PosterFragment fragment) {
          injectPosterFragment(fragment);
        }
      }

      /**
       * A Login-graph Filters subcomponent, injected through SearchFragmentInjector.
       */
      private static final class LoginFiltersSubcomponent implements FiltersFragmentComponent {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private final LoginFiltersSubcomponent loginFiltersSubcomponentImpl = this;

        private LoginFiltersSubcomponent(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent, FiltersFragment filtersFragmentParam) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;


        }

        private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
          SearchFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final FiltersFragment fragment) {
          injectFiltersFragment(fragment);
        }
      }

      /**
       * A Login-graph AddFilter subcomponent.
       */
      private static final class LoginAddFilterSubcomponent implements AddFilterFragmentComponent {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private final LoginAddFilterSubcomponent loginAddFilterSubcomponentImpl = this;

        private LoginAddFilterSubcomponent(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent, AddFilterFragment addFilterFragmentParam) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;


        }

        private AddFilterFragment injectAddFilterFragment(AddFilterFragment instance) {
          SearchFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final AddFilterFragment fragment) {
          injectAddFilterFragment(fragment);
        }
      }

      /**
       * A Login-graph UserEdit subcomponent; it supplies the shared UserRepository.
       */
      private static final class LoginUserEditSubcomponent implements UserEditFragmentComponent {
        private final ComponentImpl componentImpl;

        private final LoginSubcomponent loginSubcomponent;

        private final LoginUserEditSubcomponent loginUserEditSubcomponentImpl = this;

        private LoginUserEditSubcomponent(ComponentImpl componentImpl,
            LoginSubcomponent loginSubcomponent, UserEditFragment userEditFragmentParam) {
          this.componentImpl = componentImpl;
          this.loginSubcomponent = loginSubcomponent;


        }

        private UserEditFragment injectUserEditFragment(UserEditFragment instance) {
          UserEditFragmentUtils.injectUserRepository(instance, componentImpl.provideUserRepositoryProvider.get());
          return instance;
        }

        @Override
        public void inject(final UserEditFragment fragment) {
          injectUserEditFragment(fragment);
        }
      }
    }

    /**
     * AboutActivity's subcomponent has no providers and no nested map, so fragments are never
     * dispatched through it.
     */
    private static final class AboutSubcomponent implements AboutActivityComponent {
      private final ComponentImpl componentImpl;

      private final AboutSubcomponent aboutSubcomponent = this;


      private AboutSubcomponent(ComponentImpl componentImpl, AboutActivity activity) {
        this.componentImpl = componentImpl;

      }

      /**
       * Copies nothing into the activity. The map entry still lets the dispatcher find a factory
       * for AboutActivity.
       */
      @Override
      public void inject(final AboutActivity activity) {
      }
    }

    /**
     * The root-level user-manager subcomponent, used when the App's dispatcher handles the
     * fragment.
     */
    private static final class UserManagerSubcomponent implements UserManagerFragmentComponent {
      private final ComponentImpl componentImpl;

      private final UserManagerSubcomponent userManagerSubcomponent = this;


      private UserManagerSubcomponent(ComponentImpl componentImpl,
          UserManagerFragment userManagerFragmentParam) {
        this.componentImpl = componentImpl;


      }

      /**
       * The user-manager and user-edit fragments receive the UserRepository from
       * provideUserRepositoryProvider through setViewModel.
       */
      private UserManagerFragment injectUserManagerFragment(UserManagerFragment instance) {
        // UserManagerFragmentUtils.injectUserRepository performs the assignment, and the value is
        // the memoized UserRepository.
        UserManagerFragmentUtils.injectUserRepository(instance, componentImpl.provideUserRepositoryProvider.get());
        return instance;
      }

      @Override
      public void inject(final UserManagerFragment fragment) {
        injectUserManagerFragment(fragment);
      }
    }

    /**
     * The root-level Home subcomponent, created per injection through the App's dispatcher.
     */
    private static final class HomeSubcomponent implements HomeFragmentComponent {
      private final ComponentImpl componentImpl;

      private final HomeSubcomponent homeSubcomponent = this;


      private HomeSubcomponent(ComponentImpl componentImpl, HomeFragment homeFragmentParam) {
        this.componentImpl = componentImpl;


      }

      /**
       * Home, filters and add-filter fragments are injected through SearchFragmentInjector; plans,
       * news, poster and shimmer-list fragments through ShimmerFragmentInjector. All of them
       * receive the same listViewModelFactoryProvider value.
       */
      private HomeFragment injectHomeFragment(HomeFragment instance) {
        SearchFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(final HomeFragment fragment) {
        injectHomeFragment(fragment);
      }
    }

    /**
     * The root-level Plans subcomponent.
     */
    private static final class PlansSubcomponent implements PlansFragmentComponent {
      private final ComponentImpl componentImpl;

      private final PlansSubcomponent plansSubcomponent = this;


      private PlansSubcomponent(ComponentImpl componentImpl, PlansFragment plansFragmentParam) {
        this.componentImpl = componentImpl;


      }

      private PlansFragment injectPlansFragment(PlansFragment instance) {
        ShimmerFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(final PlansFragment fragment) {
        injectPlansFragment(fragment);
      }
    }

    /**
     * The root-level News subcomponent.
     */
    private static final class NewsSubcomponent implements NewsFragmentComponent {
      private final ComponentImpl componentImpl;

      private final NewsSubcomponent newsSubcomponent = this;


      private NewsSubcomponent(ComponentImpl componentImpl, NewsFragment newsFragmentParam) {
        this.componentImpl = componentImpl;


      }

      private NewsFragment injectNewsFragment(NewsFragment instance) {
        ShimmerFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(final NewsFragment fragment) {
        injectNewsFragment(fragment);
      }
    }

    /**
     * The root-level subcomponent for ShimmerListFragment.
     */
    private static final class FragmentSubcomponent implements ShimmerListFragmentComponent {
      private final ComponentImpl componentImpl;

      private final FragmentSubcomponent fragmentSubcomponent = this;


      private FragmentSubcomponent(ComponentImpl componentImpl,
          ShimmerListFragment shimmerListFragmentParam) {
        this.componentImpl = componentImpl;


      }

      private ShimmerListFragment injectShimmerListFragment(ShimmerListFragment instance) {
        ShimmerFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(final ShimmerListFragment fragment) {
        injectShimmerListFragment(fragment);
      }
    }

    /**
     * The root-level Poster subcomponent.
     */
    private static final class PosterSubcomponent implements PosterFragmentComponent {
      private final ComponentImpl componentImpl;

      private final PosterSubcomponent posterSubcomponent = this;


      private PosterSubcomponent(ComponentImpl componentImpl, PosterFragment posterFragmentParam) {
        this.componentImpl = componentImpl;


      }

      private PosterFragment injectPosterFragment(PosterFragment instance) {
        ShimmerFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(final PosterFragment fragment) {
        injectPosterFragment(fragment);
      }
    }

    /**
     * The root-level Filters subcomponent.
     */
    private static final class FiltersSubcomponent implements FiltersFragmentComponent {
      private final ComponentImpl componentImpl;

      private final FiltersSubcomponent filtersSubcomponent = this;


      private FiltersSubcomponent(ComponentImpl componentImpl,
          FiltersFragment filtersFragmentParam) {
        this.componentImpl = componentImpl;


      }

      private FiltersFragment injectFiltersFragment(FiltersFragment instance) {
        SearchFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(final FiltersFragment fragment) {
        injectFiltersFragment(fragment);
      }
    }

    /**
     * The root-level AddFilter subcomponent.
     */
    private static final class AddFilterSubcomponent implements AddFilterFragmentComponent {
      private final ComponentImpl componentImpl;

      private final AddFilterSubcomponent addFilterSubcomponent = this;


      private AddFilterSubcomponent(ComponentImpl componentImpl,
          AddFilterFragment addFilterFragmentParam) {
        this.componentImpl = componentImpl;


      }

      private AddFilterFragment injectAddFilterFragment(AddFilterFragment instance) {
        SearchFragmentInjector.injectViewModelFactory(instance, componentImpl.listViewModelFactoryProvider.get());
        return instance;
      }

      @Override
      public void inject(final AddFilterFragment fragment) {
        injectAddFilterFragment(fragment);
      }
    }

    /**
     * The root-level UserEdit subcomponent; it supplies the memoized UserRepository.
     */
    private static final class UserEditSubcomponent implements UserEditFragmentComponent {
      private final ComponentImpl componentImpl;

      private final UserEditSubcomponent userEditSubcomponent = this;


      private UserEditSubcomponent(ComponentImpl componentImpl,
          UserEditFragment userEditFragmentParam) {
        this.componentImpl = componentImpl;


      }

      private UserEditFragment injectUserEditFragment(UserEditFragment instance) {
        UserEditFragmentUtils.injectUserRepository(instance, componentImpl.provideUserRepositoryProvider.get());
        return instance;
      }

      @Override
      public void inject(final UserEditFragment fragment) {
        injectUserEditFragment(fragment);
      }
    }

    /**
     * The only subcomponent here that builds an object of its own rather than only reading root
     * providers.
     */
    private static final class PushJobServiceSubcomponent implements PushJobServiceComponent {
      private final ComponentImpl componentImpl;

      private final PushJobServiceSubcomponent pushJobServiceSubcomponent = this;


      private PushJobServiceSubcomponent(ComponentImpl componentImpl, PushJobService service) {
        this.componentImpl = componentImpl;


      }

      /**
       * The data repository comes from the root provider, while a new SyncRepository is built
       * for each injection.
       */
      private PushJobService injectPushJobService(PushJobService instance) {
        // The shared, memoized DataRepository; its first get() anywhere may open the database.
        PushJobServiceInjector.injectRepository(instance, componentImpl.provideRepositoryProvider.get());
        // A new SyncRepository for each injection, so two service injections receive two different
        // objects.
        PushJobServiceInjector.injectSyncRepository(instance, jobSchedulerHelper());
        return instance;
      }

      /**
       * Builds the SyncRepository directly from the Application kept on the root, with no provider
       * or cache involved.
       */
      private SyncRepository jobSchedulerHelper() {
        return new SyncRepository(componentImpl.application);
      }

      @Override
      public void inject(final PushJobService service) {
        injectPushJobService(service);
      }
    }

    /**
     * The messaging-service subcomponent, shared by every dispatcher map through the root's
     * provider field.
     */
    private static final class FirebaseServiceSubcomponent implements DSBFirebaseMessagingServiceComponent {
      private final ComponentImpl componentImpl;

      private final FirebaseServiceSubcomponent firebaseServiceSubcomponent = this;


      private FirebaseServiceSubcomponent(ComponentImpl componentImpl,
          DSBFirebaseMessagingService service) {
        this.componentImpl = componentImpl;


      }

      /**
       * The messaging service receives only the data repository from the root graph.
       */
      private DSBFirebaseMessagingService injectDSBFirebaseMessagingService(
          DSBFirebaseMessagingService instance) {
        // The same DataRepository the activities and the push job service receive.
        DSBFirebaseMessagingServiceInjector.injectRepository(instance, componentImpl.provideRepositoryProvider.get());
        return instance;
      }

      @Override
      public void inject(final DSBFirebaseMessagingService service) {
        injectDSBFirebaseMessagingService(service);
      }
    }
  }
}
