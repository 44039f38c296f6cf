package app.live.room;

import com.evmeto.live.data.remote.dto.CategoryDto;

public final class CategoryIdSetter implements F8.a_2 {
    public final CategoryDto category;

    public final boolean clearSelection;
    public final A0.m0_2 selectedState;

    public CategoryIdSetter(boolean clearSelection, CategoryDto category, A0.m0_2 selectedState) {

        this.clearSelection = clearSelection;
        this.category = category;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke() {
        Integer id;
        // With clearSelection set, category is never read and the selection becomes null.
        // Otherwise it becomes the category's id.
        if (this.clearSelection) {
            id = null;
        } else {
            id = Integer.valueOf(this.category.getId());
        }
        this.selectedState.setValue(id);
        return r8.B_2.a;
    }
}
