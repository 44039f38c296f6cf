/*
 * Callback that writes into selectedState either null, when clearSelection is set, or the
 * category's id boxed as an Integer, and then returns Unit.
 */
package app.live.room;

import com.evmeto.live.data.remote.dto.CategoryDto;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CategoryIdSetter implements Function0 {
    public final CategoryDto category;

    public final boolean clearSelection;
    public final MutableState selectedState;

    public CategoryIdSetter(boolean clearSelection, CategoryDto category, MutableState selectedState) {

        this.clearSelection = clearSelection;
        this.category = category;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        Integer id;
        // When clearSelection is true, category is never read, so it may be null in that case;
        // otherwise getId() is called on it.
        if (this.clearSelection) {
            id = null;
        } else {
            id = Integer.valueOf(this.category.getId());
        }
        this.selectedState.setValue(id);
        return Unit.INSTANCE;
    }
}
