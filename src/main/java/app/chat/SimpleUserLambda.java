/*
 * Replays a user row composable with captured arguments. The constructor used fixes $$default:
 * (String, SimpleUserDto, ...) gives 0 and calls ChatComposables.renderUserHeader, while
 * (SimpleUserDto, String, ...) gives 1 and calls LiveComposablesKt.UserListItem.
 */
package app.chat;

import A0.d_2;
import A0.v_2;

import F8.a_2;

import app.live.ui3.LiveComposablesKt;

import com.evmeto.live.data.remote.dto.SimpleUserDto;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleUserLambda implements Function2 {
    public final int $$default;
    public final int $changed;
    public final String $formattedTime;
    public final SimpleUserDto $message;
    public final a_2 $onClick;

    /**
     * Only the order of the first two parameters tells the constructors apart; swapping them at a
     * call site switches which composable is drawn.
     */
    public SimpleUserLambda(String str, SimpleUserDto simpleUserDto, a_2 c_, int i) {
        this.$$default = 0;
        this.$formattedTime = str;
        this.$message = simpleUserDto;
        this.$onClick = c_;
        this.$changed = i;
    }

    public SimpleUserLambda(SimpleUserDto simpleUserDto, String str, a_2 c_, int i) {
        this.$$default = 1;
        this.$message = simpleUserDto;
        this.$formattedTime = str;
        this.$onClick = c_;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$$default) {
            case 1:
                ((Integer) obj2).intValue();
                // Both branches pass the same arguments in the same order, with the low bit of
                // $changed set before d_2.e0.
                int i = d_2.e0(this.$changed | 1);
                SimpleUserDto simpleUserDto = this.$message;
                String str = this.$formattedTime;
                LiveComposablesKt.UserListItem(i, (v_2) obj, this.$onClick, simpleUserDto, str);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ChatComposables.renderUserHeader(d_2.e0(this.$changed | 1), (v_2) obj, this.$onClick, this.$message, this.$formattedTime);
                return Unit.INSTANCE;
        }
    }
}
