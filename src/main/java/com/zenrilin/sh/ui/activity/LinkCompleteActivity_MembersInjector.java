/*
 * Sets the three injected fields of LinkCompleteActivity: request, inputValidate and gson. Each
 * has a provider kept from construction, and injectMembers takes one value from each provider and
 * passes it to a static setter.
 */
package com.zenrilin.sh.ui.activity;

import com.google.gson.Gson;
import com.zenrilin.sh.http.RetrofitRequest;
import com.zenrilin.sh.utils.InputValidate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LinkCompleteActivity_MembersInjector implements MembersInjector<LinkCompleteActivity> {
  private final Provider<RetrofitRequest> requestProvider;

  private final Provider<InputValidate> inputValidateProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * The providers are stored and only read later, when injectMembers runs.
   */
  public LinkCompleteActivity_MembersInjector(Provider<RetrofitRequest> requestProvider,
      Provider<InputValidate> inputValidateProvider, Provider<Gson> gsonProvider) {
    this.requestProvider = requestProvider;
    this.inputValidateProvider = inputValidateProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory with the same argument order as the constructor.
   */
  public static MembersInjector<LinkCompleteActivity> create(
      Provider<RetrofitRequest> requestProvider, Provider<InputValidate> inputValidateProvider,
      Provider<Gson> gsonProvider) {
    return new LinkCompleteActivity_MembersInjector(requestProvider, inputValidateProvider, gsonProvider);
  }

  @Override
  public void injectMembers(LinkCompleteActivity instance) {
    // Each field gets a new get() from its own provider, so one activity never shares a fetched
    // value with another through this injector.
    injectRequest(instance, requestProvider.get());
    injectInputValidate(instance, inputValidateProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * Static setters write the package-private fields directly, so they can be used without building
   * an injector.
   */
  public static void injectRequest(LinkCompleteActivity instance, RetrofitRequest request) {
    instance.request = request;
  }

  public static void injectInputValidate(LinkCompleteActivity instance, InputValidate inputValidate) {
    instance.inputValidate = inputValidate;
  }

  public static void injectGson(LinkCompleteActivity instance, Gson gson) {
    instance.gson = gson;
  }
}
