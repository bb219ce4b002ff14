package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

/** Records the coordinates it is given in a CoordinatesHolder. */
public final class CoordinatesLambda implements pv1 {
    private final CoordinatesHolder holder;

    public CoordinatesLambda(CoordinatesHolder holder, int kind) {
        this.holder = holder;
    }

    @Override
    public Object invoke(Object coordinates) {
        holder.coordinates = (LayoutCoordinates) coordinates;
        return ca7.a;
    }
}
