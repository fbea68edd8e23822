/*
 * Calls one of seventeen composable functions, chosen by index, with the shape (Composer,
 * Integer). The constructor fixes both flags and index, so every later invoke on an instance
 * reaches the same target. Each branch casts the first argument to Composer and checks that the
 * second is an Integer without using its value. It then passes y_2.L of the stored flags with bit
 * 0 set, plus the Composer, to the target and returns Unit. One class therefore stands in for many
 * small callbacks that differ only in which composable they redraw.
 */
package app.auth.flow;

import bottomsheet.ChatBottomSheet;

import address.AddressSection;

import address.TypeInfoFactory;

import androidx.compose.runtime.Composer;

import W.y_2;

import kotlin.Unit;

import lines.LayoutLines;

import app.ipc.CoroutineLauncher;

import app.chat.ui.ScreenHelpers;

import app.chat.ui.ChatIcons;

import app.chat.ui.MessageItemKt;

import actions.ActionButtons;

import listing.ListRows;

import decoration.BorderedBoxes;

import account.AccountComponents;

import kotlin.jvm.functions.Function2;

public final class IndexedInvoker implements Function2 {
    /**
     * Bits handed on to the target; bit 0 is forced on with | 1 at every call, so flags 6 becomes
     * 7 while flags 7 stays 7.
     */
    public final int flags;

    /**
     * Selects the target: 0 to 15 each have their own case, and any other value, negative or 16
     * and above, falls to the MessageItem default.
     */
    public final int index;

    /**
     * The parameter order is (flags, index), the reverse of the field order, so swapping the
     * arguments at a call site silently picks a different composable.
     */
    public IndexedInvoker(int i, int i2) {
        this.index = i2;
        this.flags = i;
    }

    @Override // lg.Function2
    public final Object invoke(Object object, Object object2) {
        // Every case has the same body apart from the callee, so adding a target means a new case
        // number; reusing an existing number is a compile error, while 16 is already taken by the
        // default.
        switch (this.index) {
            case 0:
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                // Example: with flags 4, TypeInfoCard receives y_2.L(5) and the Composer.
                TypeInfoFactory.TypeInfoCard(y_2.L(this.flags | 1), composer);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) object;
                ((Integer) object2).intValue();
                LayoutLines.HorizontalLine(y_2.L(this.flags | 1), composer2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) object;
                ((Integer) object2).intValue();
                LayoutLines.VerticalLine(y_2.L(this.flags | 1), composer3);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) object;
                ((Integer) object2).intValue();
                LayoutLines.DividerLine(y_2.L(this.flags | 1), composer4);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) object;
                ((Integer) object2).intValue();
                CoroutineLauncher.LauncherContent(y_2.L(this.flags | 1), composer5);
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) object;
                ((Integer) object2).intValue();
                ChatBottomSheet.ChatBottomSheet(y_2.L(this.flags | 1), composer6);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) object;
                ((Integer) object2).intValue();
                TypeInfoFactory.TypeInfoList(y_2.L(this.flags | 1), composer7);
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) object;
                ((Integer) object2).intValue();
                AddressSection.AddressSection(y_2.L(this.flags | 1), composer8);
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) object;
                ((Integer) object2).intValue();
                ActionButtons.PrimaryButton(y_2.L(this.flags | 1), composer9);
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) object;
                ((Integer) object2).intValue();
                ActionButtons.SecondaryButton(y_2.L(this.flags | 1), composer10);
                return Unit.INSTANCE;
            case 10:
                Composer composer11 = (Composer) object;
                ((Integer) object2).intValue();
                ScreenHelpers.ChatHeader(y_2.L(this.flags | 1), composer11);
                return Unit.INSTANCE;
            case 11:
                Composer composer12 = (Composer) object;
                ((Integer) object2).intValue();
                ScreenHelpers.ChatFooter(y_2.L(this.flags | 1), composer12);
                return Unit.INSTANCE;
            case 12:
                Composer composer13 = (Composer) object;
                ((Integer) object2).intValue();
                ListRows.ListRow(y_2.L(this.flags | 1), composer13);
                return Unit.INSTANCE;
            case 13:
                Composer composer14 = (Composer) object;
                ((Integer) object2).intValue();
                BorderedBoxes.BorderedBox(y_2.L(this.flags | 1), composer14);
                return Unit.INSTANCE;
            case 14:
                Composer composer15 = (Composer) object;
                ((Integer) object2).intValue();
                ChatIcons.ChatIcon(y_2.L(this.flags | 1), composer15);
                return Unit.INSTANCE;
            case 15:
                Composer composer16 = (Composer) object;
                ((Integer) object2).intValue();
                AccountComponents.AccountHeader(y_2.L(this.flags | 1), composer16);
                return Unit.INSTANCE;
            // Catch-all for every index outside 0 to 15, so an out-of-range index draws
            // MessageItem instead of failing.
            default:
                Composer composer17 = (Composer) object;
                ((Integer) object2).intValue();
                MessageItemKt.MessageItem(y_2.L(this.flags | 1), composer17);
                return Unit.INSTANCE;
        }
    }
}
