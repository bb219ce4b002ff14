package unnamed;

public final class StartupAction implements nv1, Action {
   public final int kind;
   public final yv0 scope;

   public StartupAction(yv0 scope, int kind) {
      this.kind = kind;
      this.scope = scope;
   }

   @Override
   public final Object invoke() {
      int kind = this.kind;
      ca7 unit = ca7.a;
      yv0 scope = this.scope;
      switch (kind) {
         case 0:
            yx9.c(scope, null, null, new StartupTask(2, 4, null), 3);
            return unit;
         case 1:
            yx9.c(scope, null, null, new StartupTask(2, 6, null), 3);
            return unit;
         case 2:
            return wd8.g(scope.h());
         case 3:
            Analytics.INSTANCE.trackPaywallAction(PaywallAction.START_TRIAL);
            yx9.c(scope, null, null, new StartupTask(2, 13, null), 3);
            return unit;
         case 4:
            Analytics.INSTANCE.trackPaywallAction(PaywallAction.RESTORE);
            yx9.c(scope, null, null, new StartupTask(2, 14, null), 3);
            return unit;
         default:
            yx9.c(scope, null, null, new StartupTask(2, 15, null), 3);
            return unit;
      }
   }
}
