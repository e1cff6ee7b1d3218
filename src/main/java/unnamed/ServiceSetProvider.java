package unnamed;

import java.util.Set;

public final class ServiceSetProvider implements gr7 {
   public final lw4 module;
   public final zr7 primaryProvider;
   public final zr7 secondaryProvider;

   public ServiceSetProvider(lw4 module, zr7 primaryProvider, zr7 secondaryProvider) {
      this.module = module;
      this.primaryProvider = primaryProvider;
      this.secondaryProvider = secondaryProvider;
   }

   @Override
   public final Object J() {
      zw4 source = (zw4)this.primaryProvider.J();
      cw6 executor = hg3.a;
      or7.b(executor);
      Set services = lw4.h(source, executor);
      or7.b(services);
      return services;
   }
}
