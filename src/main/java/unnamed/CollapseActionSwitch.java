package unnamed;

/** The case numbers of a switch on CollapseAction: COLLAPSE is 1, RESTORE 2. */
public final class CollapseActionSwitch {
    public static final int[] $SwitchMap$unnamed$CollapseAction = new int[CollapseAction.values().length];

    static {
        $SwitchMap$unnamed$CollapseAction[CollapseAction.COLLAPSE.ordinal()] = 1;
        $SwitchMap$unnamed$CollapseAction[CollapseAction.RESTORE.ordinal()] = 2;
    }

    private CollapseActionSwitch() {
    }
}
