// Stands in for the maker's server (see StubServer): the account jobs (register, passwords, sign-in associations).
package nl.wellenix.stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import nl.wellenix.stubserver.StubServer.Fault;
import nl.wellenix.stubserver.StubServer.Op;

/**
 * A user signs in by e-mail address and password (association type 0, kept on the user itself) or by a token of
 * another sign-in service (UserAssociation records: user, UserAssociationType, UserAssociationToken).
 * A reset password is mailed: the Mail table holds what the server sent.
 */
final class AccountJobOps {
    /**
     * Each handler reads the request through c, changes records in c.m_Store and returns a Rec as
     * the reply, or throws a Fault with a named error.
     */
    static void register(Map<String, Op> p_Ops) {
        p_Ops.put("ApplicationControl/ResetUserPassword", c -> {
            Rec l_User = c.user(c.need("UserCode"));
            // A UUID's text is hex groups of 8, 4, 4, 4 and 12 digits, so the new password is the
            // first group: eight hex digits, no hyphen.
            String l_Password = UUID.randomUUID().toString().substring(0, 8);
            l_User.with("password", l_Password);
            // The new password leaves the server only through this Mail record; the reply itself
            // is empty.
            c.m_Store.add("Mail", new Rec().with("to", l_User.s("UserEMailAddress")).with("text", "Your new password: " + l_Password));
            return new Rec();
        });
        p_Ops.put("ApplicationControl/RegisterUser", c -> {
            String l_Address = c.need("UserEMailAddress");
            if (c.m_Store.find("User", "UserEMailAddress", l_Address) != null)
                throw new Fault("UserEMailAddressInUse", "The e-mail address " + l_Address + " is already in use");
            Rec l_User = new Rec();
            // Keeps each non-null field whose key starts with User, and CountryCode, but drops
            // keys starting with UserPassword as well as UserCode and UserAssociationToken, so the
            // code always comes from the store.
            c.m_Request.forEach((k, v) -> {
                if ((k.startsWith("User") || k.equals("CountryCode")) && !k.startsWith("UserPassword") && !k.equals("UserCode")
                        && !k.equals("UserAssociationToken") && c.s(k) != null) l_User.put(k, v);
            });
            // With no display name sent, Ann and no family name gives "Ann ", which is trimmed to
            // Ann; neither name gives an empty display name.
            if (l_User.s("UserDisplayName") == null)
                l_User.with("UserDisplayName", (Objects.toString(c.s("UserGivenName"), "") + " " + Objects.toString(c.s("UserFamilyName"), "")).trim());
            // The password goes under the key password, which the sign-in checks read, and the
            // user joins the first Organisation record, so at least one must exist.
            c.m_Store.add("User", l_User.with("UserCode", c.m_Store.next()).with("password", c.s("UserPassword"))
                    .with("organisation", c.m_Store.all("Organisation").get(0).s("OrganisationCode")).with("Properties", c.m_Request.list("Properties")));
            return new Rec().with("UserCode", l_User.s("UserCode"));
        });
        p_Ops.put("ApplicationControl/ChangeUserPassword", c -> {
            Rec l_User = c.user(c.need("UserCode"));
            // A user without a stored password cannot change it here, and the old password must
            // match exactly.
            if (l_User.s("password") == null || !l_User.s("password").equals(c.s("UserPassword")))
                throw new Fault("InvalidPassword", "The user code or password is not valid");
            l_User.with("password", c.need("NewUserPassword"));
            return new Rec();
        });
        p_Ops.put("ApplicationControl/CheckUserAssociationToken", c -> {
            Rec l_User = null;
            // Type 0 takes the token as an e-mail address and faults when a given password
            // differs; other types take the last association of that type carrying this token.
            if (c.i("UserAssociationType", 0) == 0) {
                l_User = c.m_Store.find("User", "UserEMailAddress", c.need("UserAssociationToken"));
                if (l_User != null && c.s("UserPassword") != null && !c.s("UserPassword").equals(l_User.s("password")))
                    throw new Fault("InvalidPassword", "The user code or password is not valid");
            } else for (Rec l_Association : c.m_Store.where("UserAssociation", "UserAssociationToken", c.need("UserAssociationToken")))
                if (l_Association.is("UserAssociationType", c.s("UserAssociationType"))) l_User = c.user(l_Association.s("user"));
            // An unknown address or token gives a null UserCode rather than a fault.
            return new Rec().with("UserCode", l_User == null ? null : l_User.s("UserCode"));
        });
        p_Ops.put("ApplicationControl/ObtainUserAssociations", c -> {
            Rec l_User = c.user(c.need("UserCode"));
            List<Rec> l_Associations = new ArrayList<>();
            // The e-mail sign-in is not stored as an association; it is listed first as type 0,
            // and only when the user has both an address and a password.
            if (l_User.s("UserEMailAddress") != null && l_User.s("password") != null)
                l_Associations.add(new Rec().with("UserAssociationType", 0).with("UserAssociationToken", l_User.s("UserEMailAddress")));
            l_Associations.addAll(c.m_Store.where("UserAssociation", "user", l_User.s("UserCode")));
            return new Rec().with("UserAssociations", l_Associations);
        });
        p_Ops.put("ApplicationControl/ModifyUserAssociations", c -> {
            String l_User = c.user(c.need("UserCode")).s("UserCode");
            // The sent list replaces all of this user's associations; type 0 entries are skipped
            // because that sign-in lives on the user record.
            c.m_Store.all("UserAssociation").removeIf(a -> a.is("user", l_User));
            for (Rec l_Association : c.m_Request.list("UserAssociations"))
                if (!"0".equals(l_Association.s("UserAssociationType")))
                    c.m_Store.add("UserAssociation", new Rec(l_Association).with("user", l_User));
            return new Rec();
        });
    }
}
