/*
 * Zero-argument callback driven by tag: with tag 0 or 1 it passes text to updateText, then sends
 * ShowReportOptions(false) or ShowReportBottomSheetDialog to emitScreen; any other tag returns a
 * new Dg.m_2 built from the three fields.
 */
package app.profile;

import app.feed5.ShowReportBottomSheetDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SetValueEffect implements Function0 {
	public final int tag;
	public final Object text;
	public final Object updateText;
	public final Object emitScreen;

	/**
	 * Always sets tag 2, so invoke takes the default branch, whose casts match these parameter
	 * types.
	 */
	public SetValueEffect(Dg.n_2 text, ph.u_2 updateText, Ag.k0_2 emitScreen) {
		this.tag = 2;
		this.text = text;
		this.updateText = updateText;
		this.emitScreen = emitScreen;
	}

	@Override
	public final Object invoke() {
		switch (this.tag) {
			case 0:
				((Function1) this.updateText).invoke((String) this.text);
				((Function1) this.emitScreen).invoke(new ShowReportOptions(false));
				return Unit.INSTANCE;
			case 1:
				((Function1) this.updateText).invoke((String) this.text);
				((Function1) this.emitScreen).invoke(new ShowReportBottomSheetDialog(false, null, null, 6, null));
				return Unit.INSTANCE;
			default:
				return new Dg.m_2((Dg.n_2) this.text, (ph.u_2) this.updateText, (Ag.k0_2) this.emitScreen);
		}
	}

	/**
	 * Expects tag 0 or 1; any other tag sends invoke to the default branch, whose casts throw
	 * ClassCastException on these Function1 and String values.
	 */
	public SetValueEffect(Function1 updateText, String text, Function1 emitScreen, int tag) {
		this.tag = tag;
		this.updateText = updateText;
		this.text = text;
		this.emitScreen = emitScreen;
	}
}
