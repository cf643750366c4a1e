/*
 * Dagger injector for LoginRegistrationViewModel. It holds one LoginService provider, and on
 * injectMembers it calls get() and assigns the result to the view model's loginService field
 * through the static injectLoginService, which callers may also use with a value of their own.
 */
package com.up.srlm.viewmodel;

import com.up.srlm.service.LoginService;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginRegistrationViewModel_MembersInjector implements MembersInjector<LoginRegistrationViewModel> {
  private final Provider<LoginService> loginServiceProvider;

  public LoginRegistrationViewModel_MembersInjector(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<LoginRegistrationViewModel> create(
      Provider<LoginService> loginServiceProvider) {
    return new LoginRegistrationViewModel_MembersInjector(loginServiceProvider);
  }

  @Override
  public void injectMembers(LoginRegistrationViewModel instance) {
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectLoginService(LoginRegistrationViewModel instance,
      LoginService loginService) {
    instance.loginService = loginService;
  }
}
