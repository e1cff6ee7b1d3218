/*
 * Dagger factory that builds a set through lw4.h from the zw4 supplied by primaryProvider and the
 * shared hg3.a executor, fetched fresh on each get.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

public final class ServiceSetProvider implements Factory {
   public final lw4 module;
   public final Provider primaryProvider;
   public final Provider secondaryProvider;

   public ServiceSetProvider(lw4 module, Provider primaryProvider, Provider secondaryProvider) {
      this.module = module;
      this.primaryProvider = primaryProvider;
      this.secondaryProvider = secondaryProvider;
   }

   @Override
   public final Object get() {
      zw4 source = (zw4)this.primaryProvider.get();
      cw6 executor = hg3.a;
      // checkNotNullFromProvides throws NullPointerException when the executor or the returned set
      // is null.
      Preconditions.checkNotNullFromProvides(executor);
      Set services = lw4.h(source, executor);
      Preconditions.checkNotNullFromProvides(services);
      return services;
   }
}
