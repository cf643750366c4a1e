/*
 * Declares the singleton Dagger component that Dagger builds from AppModule, ApiModule and
 * DbModule, and whose generated code fills the @Inject fields of the listed classes. Each inject
 * method is an overload keyed on one concrete class, so Dagger chooses which fields to set from
 * the static type that is passed. The application class builds a single instance in onCreate and
 * exposes it, and every caller shares the @Singleton bindings held by that instance.
 */
package com.up.srlm.model.dagger

import com.up.srlm.job.UploadJobService
import com.up.srlm.view.activity.BaseActivity
import com.up.srlm.view.firebase.MyFirebaseMessagingService
import com.up.srlm.view.fragments.basic_profile.BasicProfileDetailFragment
import com.up.srlm.view.fragments.basic_profile.BasicProfileFragment1
import com.up.srlm.view.fragments.basic_profile.BasicProfileFragment2
import com.up.srlm.view.fragments.criteria1.Criteria1DetailFragment
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment1
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment2
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment3
import com.up.srlm.view.fragments.criteria1.Criteria1Fragment4
import com.up.srlm.view.fragments.criteria2.Criteria2DetailFragment
import com.up.srlm.view.fragments.criteria2.Criteria2Fragment1
import com.up.srlm.view.fragments.criteria2.Criteria2Fragment2
import com.up.srlm.view.fragments.criteria3.Criteria3DetailFragment
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment1
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment2
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment3
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment4
import com.up.srlm.view.fragments.criteria3.Criteria3Fragment5
import com.up.srlm.view.fragments.criteria4.Criteria4DetailFragment
import com.up.srlm.view.fragments.criteria4.Criteria4Fragment1
import com.up.srlm.view.fragments.criteria4.Criteria4Fragment2
import com.up.srlm.view.fragments.family_profile.FamilyProfileDetailFragment
import com.up.srlm.view.fragments.family_profile.FamilyProfileFragment1
import com.up.srlm.view.fragments.family_profile.FamilyProfileFragment2
import com.up.srlm.viewmodel.ApplicationViewModel
import com.up.srlm.viewmodel.HomeViewModel
import com.up.srlm.viewmodel.LoginRegistrationViewModel
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, ApiModule::class, DbModule::class])
interface ApiComponent {
    /**
     * The platform creates services, view models, fragments and activities, not Dagger, so each
     * must pass itself to its own overload before its injected fields can be used.
     */
    fun inject(service: UploadJobService)

    fun inject(model: LoginRegistrationViewModel)
    fun inject(model: ApplicationViewModel)
    fun inject(model: HomeViewModel)
    fun inject(service: MyFirebaseMessagingService)

    fun inject(fragment: BasicProfileFragment1)
    fun inject(fragment: BasicProfileFragment2)
    fun inject(fragment: BasicProfileDetailFragment)
    fun inject(fragment: FamilyProfileFragment1)
    fun inject(fragment: FamilyProfileFragment2)
    fun inject(fragment: FamilyProfileDetailFragment)
    fun inject(fragment: Criteria1Fragment1)
    fun inject(fragment: Criteria1Fragment2)
    fun inject(fragment: Criteria1Fragment3)
    fun inject(fragment: Criteria1Fragment4)
    fun inject(fragment: Criteria1DetailFragment)
    fun inject(fragment: Criteria2Fragment1)
    fun inject(fragment: Criteria2Fragment2)
    fun inject(fragment: Criteria2DetailFragment)
    fun inject(fragment: Criteria3Fragment1)
    fun inject(fragment: Criteria3Fragment2)
    fun inject(fragment: Criteria3Fragment3)
    fun inject(fragment: Criteria3Fragment4)
    fun inject(fragment: Criteria3Fragment5)
    fun inject(fragment: Criteria3DetailFragment)
    fun inject(fragment: Criteria4Fragment1)
    fun inject(fragment: Criteria4Fragment2)
    fun inject(fragment: Criteria4DetailFragment)

    /**
     * Subclasses that reach this overload through their BaseActivity type receive only the fields
     * declared in BaseActivity.
     */
    fun inject(activity: BaseActivity)
}
