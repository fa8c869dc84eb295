package app.cache.dao;

import javax.inject.Provider;

public final class LocaleSetterFactory implements Provider {

  private static final class Holder {

    private static final LocaleSetterFactory INSTANCE = new LocaleSetterFactory();
  }

  public static LocaleSetterFactory getInstance() {
    return Holder.INSTANCE;
  }

  public static LocaleSetter create() {
    return new LocaleSetter();
  }

  @Override
  public LocaleSetter get() {
    return create();
  }

}
