package unnamed;

public final class mf8 extends fi8 implements bj8 {
    private static volatile gj8 zze;
    private static final mf8 zza = new mf8();
    private int zzf;
    private int zzg;
    private int zzh;
    private int zzi;
    private boolean zzj;
    private boolean zzk;
    private float zzl;

    static {
        fi8.l(mf8.class, zza);
    }

    @Override
    public final Object p(int method, fi8 schema) {
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", dc8.A, "", dc8.z, "", dc8.y, "", "", ""};
                return new kj8(zza, "", objects);
            case 3:
                return new mf8();
            case 4:
                return new te8(zza);
            case 5:
                return zza;
            case 6:
                gj8 parser = zze;
                if (parser == null) {
                    synchronized (mf8.class) {
                        parser = zze;
                        if (parser == null) {
                            parser = new ai8(zza);
                            zze = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }
}
