package unnamed;

/** The case numbers of PlanStateTracker's switch on a PlanMode, by the mode's ordinal. */
public final class jl1 {
    /** CODE, DEVICE and ACCOUNT are cases 1 to 3, FAMILY case 4; case 5 has no PlanMode here. */
    public static final int[] $SwitchMap$unnamed$gl1;

    static {
        int[] map = new int[PlanMode.values().length];
        map[PlanMode.CODE.ordinal()] = 1;
        map[PlanMode.DEVICE.ordinal()] = 2;
        map[PlanMode.ACCOUNT.ordinal()] = 3;
        map[PlanMode.FAMILY.ordinal()] = 4;
        $SwitchMap$unnamed$gl1 = map;
    }

    private jl1() {
    }
}
