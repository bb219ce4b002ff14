package unnamed;

/**
 * The margin strip view's inverter of single colours in darkened mode: ColorChannels under the
 * name that the view gives it, whose smartInverted is DispatchingFunction2 kind 9.
 */
public final class ColorInverter extends ColorChannels {
}
