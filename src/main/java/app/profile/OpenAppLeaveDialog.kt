/*
 * Action carrying one OpenSocialAppState. Equality, hashing and the text form all come from that
 * value, so two instances wrapping equal states compare equal.
 */
package app.profile

class OpenAppLeaveDialog(val openSocialAppState: OpenSocialAppState) : StateAction() 
{
    override fun hashCode(): Int {
        return openSocialAppState.hashCode()
    }
    override fun toString(): String {
        return "OpenAppLeaveDialog(openSocialAppState=$openSocialAppState)" 
    }
    override fun equals(other: Any?): Boolean
    {
        if (this === other) return true
        if (other !is OpenAppLeaveDialog) return false
        if (openSocialAppState != other.openSocialAppState) return false
        return true
    }
}
