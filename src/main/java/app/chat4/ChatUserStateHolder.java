package app.chat4;

import C9.D_2;
import Xf.A_2;

/**
 * Holds the state machine for the chat user state.
 */
public final class ChatUserStateHolder {

  public final Ed.c_2 userState;
  /**
   * Each holder gets its own logger, tagged "Chat:UserStateService".
   */
  public final A_2 logger = Xb.c_2.S(this, "Chat:UserStateService");

  /**
   * Creates the holder and its state machine.
   */
  public ChatUserStateHolder() {
    userState = Ed.a_2.a(new D_2(this, 13));
  }

  /**
   * Gets the current user chat state.
   */
  public UserChatState getUserState() {
    // Throws ClassCastException if userState.d holds anything other than a UserChatState.
    return (UserChatState) userState.d.getValue();
  }

}
