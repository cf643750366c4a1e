/*
 * Wires the app's services together with Dagger. The builder collects three modules, initialize
 * turns each module method into a provider, and each inject call pulls values from those providers
 * and hands them to the matching members injector. Providers wrapped by DoubleCheck return one
 * instance for the life of this component, so every view model, activity, fragment and service
 * asking for the preferences, login, string, application form or network-provider object gets the
 * same one. The database, Retrofit and NetworkApi bindings are not wrapped, so each request for
 * them calls the module method again. Instances come from builder(), which needs an AppModule.
 */
package com.up.srlm.model.dagger;

import android.app.Application;

import com.up.srlm.job.UploadJobService;
import com.up.srlm.job.UploadJobService_MembersInjector;
import com.up.srlm.model.database.AppDatabase;
import com.up.srlm.model.retrofit.NetworkApi;
import com.up.srlm.network.NetworkApiProvider;
import com.up.srlm.service.ApplicationFormService;
import com.up.srlm.service.LoginService;
import com.up.srlm.view.activity.BaseActivity;
import com.up.srlm.view.activity.BaseActivity_MembersInjector;
import com.up.srlm.view.firebase.MyFirebaseMessagingService;
import com.up.srlm.view.firebase.MyFirebaseMessagingService_MembersInjector;
import com.up.srlm.view.fragments.basic_profile.BasicProfileDetailFragment;
import com.up.srlm.view.fragments.basic_profile.BasicProfileDetailFragment_MembersInjector;
import com.up.srlm.view.fragments.basic_profile.BasicProfileFragment1;
import com.up.srlm.view.fragments.basic_profile.BasicProfileFragment1_MembersInjector;
import com.up.srlm.view.fragments.basic_profile.BasicProfileFragment2;
import com.up.srlm.view.fragments.basic_profile.BasicProfileFragment2_MembersInjector;
import com.up.srlm.view.fragments.criteria1.Criteria1DetailFragment;
import com.up.srlm.view.fragments.criteria1.Criteria1DetailFragment_MembersInjector;
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment1;
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment2;
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment3;
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment4;
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment4_MembersInjector;
import com.up.srlm.view.fragments.criteria2.Criteria2DetailFragment;
import com.up.srlm.view.fragments.criteria2.Criteria2DetailFragment_MembersInjector;
import com.up.srlm.view.fragments.criteria2.Criteria2Fragment1;
import com.up.srlm.view.fragments.criteria2.Criteria2Fragment2;
import com.up.srlm.view.fragments.criteria2.Criteria2Fragment2_MembersInjector;
import com.up.srlm.view.fragments.criteria3.Criteria3DetailFragment;
import com.up.srlm.view.fragments.criteria3.Criteria3DetailFragment_MembersInjector;
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment1;
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment2;
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment2_MembersInjector;
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment3;
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment3_MembersInjector;
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment4;
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment4_MembersInjector;
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment5;
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment5_MembersInjector;
import com.up.srlm.view.fragments.criteria4.Criteria4DetailFragment;
import com.up.srlm.view.fragments.criteria4.Criteria4DetailFragment_MembersInjector;
import com.up.srlm.view.fragments.criteria4.Criteria4Fragment1;
import com.up.srlm.view.fragments.criteria4.Criteria4Fragment2;
import com.up.srlm.view.fragments.criteria4.Criteria4Fragment2_MembersInjector;
import com.up.srlm.view.fragments.family_profile.FamilyProfileDetailFragment;
import com.up.srlm.view.fragments.family_profile.FamilyProfileDetailFragment_MembersInjector;
import com.up.srlm.view.fragments.family_profile.FamilyProfileFragment1;
import com.up.srlm.view.fragments.family_profile.FamilyProfileFragment2;
import com.up.srlm.view.fragments.family_profile.FamilyProfileFragment2_MembersInjector;
import com.up.srlm.viewmodel.ApplicationViewModel;
import com.up.srlm.viewmodel.ApplicationViewModel_MembersInjector;
import com.up.srlm.viewmodel.HomeViewModel;
import com.up.srlm.viewmodel.HomeViewModel_MembersInjector;
import com.up.srlm.viewmodel.LoginRegistrationViewModel;
import com.up.srlm.viewmodel.LoginRegistrationViewModel_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerApiComponent implements ApiComponent {
  private Provider<PreferencesService> providePreferenceServiceProvider;

  private Provider<LoginService> provideLoginServiceProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<NetworkApi> provideNetworkApiProvider;

  private Provider<NetworkApiProvider> provideNetworkApiProvider2;

  private Provider<AppDatabase> provideDbProvider;

  private Provider<StringService> provideStringProvider;

  private Provider<ApplicationFormService> provideApplicationFormServiceProvider;

  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<OkHttpClient> provideOkhttpClientProvider;

  private Provider<Cache> provideHttpCacheProvider;

  private final DaggerApiComponent apiComponent = this;

  /**
   * Kept so appDatabase() and retrofit() can call the module's methods directly, outside the
   * provider chain.
   */
  private final ApiModule apiModule;

  /**
   * Read by appDatabase() for each database request.
   */
  private final DbModule dbModule;

          /**
           * Stores the two modules used by the direct helper methods before initialize builds the
           * provider graph; private so instances only come from Builder.build().
           */
          private DaggerApiComponent(final AppModule appModuleParam, ApiModule apiModuleParam, DbModule dbModuleParam) {
    this.dbModule = dbModuleParam;
    this.apiModule = apiModuleParam;
    initialize(appModuleParam, apiModuleParam, dbModuleParam);
  }

  /**
   * Starts a new builder; each build() result is a separate component with its own memoized
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls DbModule's provideDb on every call with the single shared Application, so each injection
   * site gets a fresh result from the module rather than a cached database.
   */
  private AppDatabase appDatabase() {
    return DbModule_ProvideDbFactory.provideDb(dbModule, provideApplicationProvider.get());
  }

  /**
   * Builds a new Retrofit on each call, but over the single OkHttpClient held by its DoubleCheck
   * provider, so the HTTP cache and logging interceptor are shared.
   */
  private Retrofit retrofit() {
    return ApiModule_ProvideRetrofitFactory.provideRetrofit(apiModule, provideOkhttpClientProvider.get());
  }

  /**
   * Each call builds a new Retrofit and derives a new NetworkApi from it; only
   * injectUploadJobService uses this.
   */
  private NetworkApi networkApi() {
    return ApiModule_ProvideNetworkApiFactory.provideNetworkApi(apiModule, retrofit());
  }

  /**
   * Assignment order matters: each provider is created with references to providers assigned on
   * earlier lines, so moving a line above its inputs would pass null into a factory. For example,
   * the OkHttpClient provider takes the logging-interceptor and cache providers, and the cache
   * provider in turn takes the Application provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final ApiModule apiModuleParam,
      final DbModule dbModuleParam) {
    // DoubleCheck.provider memoizes: the first get() calls the module, later calls return that
    // same object, and the first creation is locked against concurrent callers.
    this.providePreferenceServiceProvider = DoubleCheck.provider(AppModule_ProvidePreferenceServiceFactory.create(appModuleParam));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(ApiModule_ProvideHttpLoggingInterceptorFactory.create(apiModuleParam));
    this.provideApplicationProvider = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam));
    this.provideHttpCacheProvider = DoubleCheck.provider(ApiModule_ProvideHttpCacheFactory.create(apiModuleParam, this.provideApplicationProvider));
    this.provideOkhttpClientProvider = DoubleCheck.provider(ApiModule_ProvideOkhttpClientFactory.create(apiModuleParam, this.provideHttpLoggingInterceptorProvider, this.provideHttpCacheProvider));
    // Not wrapped in DoubleCheck, so each get() builds a new Retrofit; the same holds for the
    // NetworkApi provider on the next line.
    this.provideRetrofitProvider = ApiModule_ProvideRetrofitFactory.create(apiModuleParam, this.provideOkhttpClientProvider);
    this.provideNetworkApiProvider = ApiModule_ProvideNetworkApiFactory.create(apiModuleParam, this.provideRetrofitProvider);
    // The NetworkApiProvider itself is created once, and it receives the unscoped NetworkApi
    // provider rather than a NetworkApi instance.
    this.provideNetworkApiProvider2 = DoubleCheck.provider(AppModule_ProvideNetworkApiProviderFactory.create(appModuleParam, this.provideNetworkApiProvider));
    // Unscoped: each get() on this provider calls DbModule.provideDb again with the shared
    // Application.
    this.provideDbProvider = DbModule_ProvideDbFactory.create(dbModuleParam, provideApplicationProvider);
    // Created once, from the preferences and network-provider singletons plus the unscoped
    // database provider.
    this.provideLoginServiceProvider = DoubleCheck.provider(AppModule_ProvideLoginServiceFactory.create(appModuleParam, providePreferenceServiceProvider, provideNetworkApiProvider2, provideDbProvider));
    this.provideStringProvider = DoubleCheck.provider(AppModule_ProvideStringFactory.create(appModuleParam, provideApplicationProvider));
    // Must come after the string provider, which it takes along with the preferences,
    // network-provider and database providers.
    this.provideApplicationFormServiceProvider = DoubleCheck.provider(AppModule_ProvideApplicationFormServiceFactory.create(appModuleParam, providePreferenceServiceProvider, provideNetworkApiProvider2, provideDbProvider, provideStringProvider));
  }

  /**
   * Each public inject overload forwards to a private helper that sets fields on the passed
   * instance; the helper's return value is dropped.
   */
  @Override
  public void inject(LoginRegistrationViewModel loginRegistrationViewModel) {
    injectLoginRegistrationViewModel(loginRegistrationViewModel);
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    injectBaseActivity(baseActivity);
  }

  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    injectMyFirebaseMessagingService(myFirebaseMessagingService);
  }

  @Override
  public void inject(ApplicationViewModel applicationViewModel) {
    injectApplicationViewModel(applicationViewModel);
  }

  @Override
  public void inject(UploadJobService uploadJobService) {
    injectUploadJobService(uploadJobService);
  }

  @Override
  public void inject(HomeViewModel homeViewModel) {
    injectHomeViewModel(homeViewModel);
  }

  @Override
  public void inject(BasicProfileFragment1 basicProfileFragment1) {
    injectBasicProfileFragment1(basicProfileFragment1);
  }

  @Override
  public void inject(BasicProfileFragment2 basicProfileFragment2) {
    injectBasicProfileFragment2(basicProfileFragment2);
  }

  @Override
  public void inject(BasicProfileDetailFragment basicProfileDetailFragment) {
    injectBasicProfileDetailFragment(basicProfileDetailFragment);
  }

  /**
   * No members are set for this type, so the call leaves the fragment as it was; the other empty
   * overloads below behave the same way.
   */
  @Override
  public void inject(FamilyProfileFragment1 familyProfileFragment1) {
  }

  @Override
  public void inject(FamilyProfileFragment2 familyProfileFragment2) {
    injectFamilyProfileFragment2(familyProfileFragment2);
  }

  @Override
  public void inject(FamilyProfileDetailFragment familyProfileDetailFragment) {
    injectFamilyProfileDetailFragment(familyProfileDetailFragment);
  }

  @Override
  public void inject(Criteria1Fragment1 criteria1Fragment1) {
  }

  @Override
  public void inject(Criteria1Fragment2 criteria1Fragment2) {
  }

  @Override
  public void inject(Criteria1Fragment3 criteria1Fragment3) {
  }

  @Override
  public void inject(Criteria1Fragment4 criteria1Fragment4) {
    injectCriteria1Fragment4(criteria1Fragment4);
  }

  @Override
  public void inject(Criteria1DetailFragment criteria1DetailFragment) {
    injectCriteria1DetailFragment(criteria1DetailFragment);
  }

  @Override
  public void inject(Criteria2Fragment1 criteria2Fragment1) {
  }

  @Override
  public void inject(Criteria2Fragment2 criteria2Fragment2) {
    injectCriteria2Fragment2(criteria2Fragment2);
  }

  @Override
  public void inject(Criteria2DetailFragment criteria2DetailFragment) {
    injectCriteria2DetailFragment(criteria2DetailFragment);
  }

  @Override
  public void inject(Criteria3Fragment1 criteria3Fragment1) {
  }

  @Override
  public void inject(Criteria3Fragment2 criteria3Fragment2) {
    injectCriteria3Fragment2(criteria3Fragment2);
  }

  @Override
  public void inject(Criteria3Fragment3 criteria3Fragment3) {
    injectCriteria3Fragment3(criteria3Fragment3);
  }

  @Override
  public void inject(Criteria3Fragment4 criteria3Fragment4) {
    injectCriteria3Fragment4(criteria3Fragment4);
  }

  @Override
  public void inject(Criteria3Fragment5 criteria3Fragment5) {
    injectCriteria3Fragment5(criteria3Fragment5);
  }

  @Override
  public void inject(Criteria3DetailFragment criteria3DetailFragment) {
    injectCriteria3DetailFragment(criteria3DetailFragment);
  }

  @Override
  public void inject(Criteria4Fragment1 criteria4Fragment1) {
  }

  @Override
  public void inject(Criteria4Fragment2 criteria4Fragment2) {
    injectCriteria4Fragment2(criteria4Fragment2);
  }

  @Override
  public void inject(Criteria4DetailFragment criteria4DetailFragment) {
    injectCriteria4DetailFragment(criteria4DetailFragment);
  }

  /**
   * Hands over the single LoginService from its memoized provider.
   */
  private LoginRegistrationViewModel injectLoginRegistrationViewModel(LoginRegistrationViewModel instance) {
    LoginRegistrationViewModel_MembersInjector.injectLoginService(instance, provideLoginServiceProvider.get());
    return instance;
  }

  /**
   * Every BaseActivity receives the same preferences service instance.
   */
  private BaseActivity injectBaseActivity(BaseActivity instance) {
    BaseActivity_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  /**
   * The preferences service is shared, but the database comes from appDatabase(), which calls the
   * module again on each injection.
   */
  private MyFirebaseMessagingService injectMyFirebaseMessagingService(MyFirebaseMessagingService instance) {
    MyFirebaseMessagingService_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    MyFirebaseMessagingService_MembersInjector.injectDb(instance, appDatabase());
    return instance;
  }

  /**
   * Both values come from memoized providers, so every ApplicationViewModel shares one form
   * service and one preferences service.
   */
  private ApplicationViewModel injectApplicationViewModel(ApplicationViewModel instance) {
    ApplicationViewModel_MembersInjector.injectService(instance, provideApplicationFormServiceProvider.get());
    ApplicationViewModel_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  /**
   * The NetworkApi set here is built fresh for each injection over the shared OkHttpClient, while
   * the preferences and form services are the component-wide instances.
   */
  private UploadJobService injectUploadJobService(UploadJobService instance) {
    UploadJobService_MembersInjector.injectService(instance, networkApi());
    UploadJobService_MembersInjector.injectDb(instance, appDatabase());
    UploadJobService_MembersInjector.injectPreferenceService(instance, providePreferenceServiceProvider.get());
    UploadJobService_MembersInjector.injectApplicationFormService(instance, provideApplicationFormServiceProvider.get());
    return instance;
  }

  /**
   * The database is requested anew; the form service is the shared one.
   */
  private HomeViewModel injectHomeViewModel(HomeViewModel instance) {
    HomeViewModel_MembersInjector.injectDb(instance, appDatabase());
    HomeViewModel_MembersInjector.injectService(instance, provideApplicationFormServiceProvider.get());
    return instance;
  }

  /**
   * From here to the end, each helper sets only the preferences service, taken from its memoized
   * provider, so all these fragments share one instance.
   */
  private BasicProfileFragment1 injectBasicProfileFragment1(BasicProfileFragment1 instance) {
    BasicProfileFragment1_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private BasicProfileFragment2 injectBasicProfileFragment2(BasicProfileFragment2 instance) {
    BasicProfileFragment2_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private BasicProfileDetailFragment injectBasicProfileDetailFragment(BasicProfileDetailFragment instance) {
    BasicProfileDetailFragment_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private FamilyProfileFragment2 injectFamilyProfileFragment2(FamilyProfileFragment2 instance) {
    FamilyProfileFragment2_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private FamilyProfileDetailFragment injectFamilyProfileDetailFragment(FamilyProfileDetailFragment instance) {
    FamilyProfileDetailFragment_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private Criteria1Fragment4 injectCriteria1Fragment4(Criteria1Fragment4 instance) {
    Criteria1Fragment4_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private Criteria1DetailFragment injectCriteria1DetailFragment(Criteria1DetailFragment instance) {
    Criteria1DetailFragment_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private Criteria2Fragment2 injectCriteria2Fragment2(Criteria2Fragment2 instance) {
    Criteria2Fragment2_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private Criteria2DetailFragment injectCriteria2DetailFragment(Criteria2DetailFragment instance) {
    Criteria2DetailFragment_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private Criteria3Fragment2 injectCriteria3Fragment2(Criteria3Fragment2 instance) {
    Criteria3Fragment2_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private Criteria3Fragment3 injectCriteria3Fragment3(Criteria3Fragment3 instance) {
    Criteria3Fragment3_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private Criteria3Fragment4 injectCriteria3Fragment4(Criteria3Fragment4 instance) {
    Criteria3Fragment4_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private Criteria3Fragment5 injectCriteria3Fragment5(Criteria3Fragment5 instance) {
    Criteria3Fragment5_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private Criteria3DetailFragment injectCriteria3DetailFragment(Criteria3DetailFragment instance) {
    Criteria3DetailFragment_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private Criteria4Fragment2 injectCriteria4Fragment2(Criteria4Fragment2 instance) {
    Criteria4Fragment2_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  private Criteria4DetailFragment injectCriteria4DetailFragment(Criteria4DetailFragment instance) {
    Criteria4DetailFragment_MembersInjector.injectPreferencesService(instance, providePreferenceServiceProvider.get());
    return instance;
  }

  /**
   * Collects modules before construction; setters return the builder so calls can be chained.
   */
  public static final class Builder {
    private AppModule appModule;

    private ApiModule apiModule;

    private DbModule dbModule;

    private Builder() {
    }

    public Builder appModule(AppModule appModule) {
      // A null module throws NullPointerException here rather than at build time.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      // Rejecting null here means a null argument cannot quietly fall back to the default module
      // that build() creates.
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder dbModule(DbModule dbModule) {
      this.dbModule = Preconditions.checkNotNull(dbModule);
      return this;
    }

    public ApiComponent build() {
      // Throws IllegalStateException if appModule() was never called, since AppModule has no
      // default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // ApiModule and DbModule are created with their no-argument constructors when not supplied.
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      // The modules passed here, defaults included, are the ones the component keeps as fields.
      return new DaggerApiComponent(appModule, apiModule, dbModule);
    }
  }
}
