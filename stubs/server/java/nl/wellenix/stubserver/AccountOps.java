// Stands in for the maker's server (see StubServer): users, devices, organisation, profile and trace operations.
package nl.wellenix.stubserver;

import java.util.Map;
import java.util.UUID;

import nl.wellenix.stubserver.StubServer.Call;
import nl.wellenix.stubserver.StubServer.Fault;
import nl.wellenix.stubserver.StubServer.Op;

/** Devices are linked to a user ("user") or, for a kiosk, to an organisation ("organisation"). */
final class AccountOps {
    private static final long TOKEN_LIFETIME = 10 * 60 * 1000;

    static void register(Map<String, Op> p_Ops) {
        p_Ops.put("ApplicationControl/ActivateUser", c -> {
            Rec l_User = checkPassword(c.user(c.need("UserCode")), c.s("UserPassword"));
            link(c, l_User.s("UserCode"));
            return new Rec().with("UserForcePasswordReset", false).with("UserProvideAuthenticationTimeCode", false);
        });
        p_Ops.put("ApplicationControl/CheckUserEMailAddress", c -> {
            Rec l_User = c.m_Store.find("User", "UserEMailAddress", c.need("UserEMailAddress"));
            if (l_User != null && c.s("UserPassword") != null) checkPassword(l_User, c.s("UserPassword"));
            return new Rec().with("UserCode", l_User == null ? null : l_User.s("UserCode"));
        });
        p_Ops.put("ApplicationControl/CheckUserCode", c -> {
            Rec l_User = c.m_Store.find("User", "UserCode", c.need("UserCode"));
            Rec l_Device = c.s("DeviceCode") == null ? null : c.m_Store.find("Device", "DeviceCode", c.s("DeviceCode"));
            // UserCodeState: 0 unknown, 2 active, 3 not available (blocked by the server), 4 linked to another device
            int l_State = l_User == null ? 0 : l_User.s("blocked") != null ? 3 : c.s("DeviceCode") != null && (l_Device == null || !l_Device.is("user", l_User.s("UserCode"))) ? 4 : 2;
            return new Rec().with("UserCodeState", l_State);
        });
        p_Ops.put("ApplicationControl/ObtainUser", c -> c.user(c.need("UserCode")));
        p_Ops.put("ApplicationControl/ObtainProfile", c -> new Rec().with("Modules", c.m_Store.all("Module")));
        p_Ops.put("ApplicationControl/LinkDevice", c -> {
            Rec l_User = c.user(c.need("UserCode"));
            if (l_User.s("password") != null) checkPassword(l_User, c.s("UserPassword"));
            link(c, l_User.s("UserCode"));
            return new Rec();
        });
        p_Ops.put("ApplicationControl/UnlinkDevice", c -> {
            Rec l_Device = c.device();
            if (c.s("UserCode") != null && !l_Device.is("user", c.s("UserCode")))
                throw new Fault("DeviceNotLinked", "Device " + c.s("DeviceCode") + " is not linked to user " + c.s("UserCode"));
            if (c.s("UserPassword") != null) checkPassword(c.deviceUser(), c.s("UserPassword"));
            c.m_Store.all("Device").remove(l_Device);
            return new Rec();
        });
        p_Ops.put("ApplicationControl/RegisterAnonymousUser", c -> {
            Rec l_User = c.m_Store.add("User", new Rec().with("UserCode", c.m_Store.next()).with("token", c.s("UserAssociationToken")));
            link(c, l_User.s("UserCode"));
            return new Rec().with("UserCode", l_User.s("UserCode"));
        });
        p_Ops.put("ApplicationControl/SetDevicePushNotificationToken", c -> {
            Rec l_Device = c.device();
            if (c.s("UserCode") != null && !l_Device.is("user", c.s("UserCode")))
                throw new Fault("DeviceNotLinked", "Device " + c.s("DeviceCode") + " is not linked to user " + c.s("UserCode"));
            l_Device.with("DevicePushNotificationToken", c.s("DevicePushNotificationToken"));
            return new Rec();
        });
        p_Ops.put("ApplicationControl/CheckDevicePushNotification", c -> {
            Rec l_Device = c.device();
            if (l_Device.s("DevicePushNotificationToken") == null)
                throw new Fault("NoPushNotificationToken", "Device " + c.s("DeviceCode") + " has no push notification token");
            String l_Id = c.m_Store.next();
            c.m_Store.add("PushNotification", new Rec().with("id", l_Id).with("token", l_Device.s("DevicePushNotificationToken")).with("text", c.s("EventText")));
            return new Rec().with("PushNotificationCheckId", l_Id);
        });
        p_Ops.put("ApplicationControl/GetCredentialsToken", c -> {
            Rec l_Token = c.m_Store.add("CredentialsToken", new Rec().with("UserCredentialsToken", UUID.randomUUID().toString())
                    .with("created", System.currentTimeMillis()));
            return new Rec().with("UserCredentialsToken", l_Token.s("UserCredentialsToken"));
        });
        p_Ops.put("ApplicationControl/GetCredentialsByToken", c -> {
            // UserCredentialsTokenState: 0 waiting, 1 confirmed (a user was set on the token), 2 expired or unknown
            Rec l_Token = c.m_Store.find("CredentialsToken", "UserCredentialsToken", c.need("UserCredentialsToken"));
            if (l_Token == null || System.currentTimeMillis() - (Long) l_Token.get("created") > TOKEN_LIFETIME)
                return new Rec().with("UserCredentialsTokenState", 2);
            if (l_Token.s("user") == null) return new Rec().with("UserCredentialsTokenState", 0);
            Rec l_User = c.user(l_Token.s("user"));
            return new Rec().with("UserCredentialsTokenState", 1).with("UserCode", l_User.s("UserCode")).with("UserPassword", l_User.s("password"));
        });

        p_Ops.put("OrganisationControl/ValidateOrganisationCode",
                c -> new Rec().with("OrganisationIsValid", c.m_Store.find("Organisation", "OrganisationCode", c.need("OrganisationCode")) != null));
        p_Ops.put("OrganisationControl/ReadOrganisation",
                c -> new Rec().with("Organisation", c.find("Organisation", "OrganisationCode", c.need("OrganisationCode"), "UnknownOrganisation")));
        p_Ops.put("OrganisationControl/ObtainProfile", c -> {
            Rec l_User = c.deviceUser();
            return new Rec().with("SecurityFunctions", l_User == null ? null : l_User.list("SecurityFunctions"));
        });
        p_Ops.put("OrganisationControl/LinkDevice", c -> {
            Rec l_Organisation = c.find("Organisation", "OrganisationCode", c.need("OrganisationCode"), "UnknownOrganisation");
            link(c, null).with("organisation", l_Organisation.s("OrganisationCode")).with("portal", c.s("UserCode"))
                    .with("OrganisationDeviceType", c.s("OrganisationDeviceType"));
            return new Rec();
        });

        p_Ops.put("LocationControl/GetStatisticsConfig", c -> {
            if (c.m_Store.all("StatisticsConfig").isEmpty()) throw new Fault("NoStatisticsConfig", "No statistics configuration");
            Rec l_Config = new Rec(c.m_Store.all("StatisticsConfig").get(0));
            return new Rec().with("StatisticsConfig", l_Config.with("Area", l_Config.one("Area")));
        });
        p_Ops.put("TraceControl/Log", c -> {
            for (Rec l_Trace : c.m_Request.list("Traces")) c.m_Store.add("Trace", new Rec(l_Trace).with("DeviceCode", c.s("DeviceCode")));
            return new Rec();
        });
    }

    private static Rec checkPassword(Rec p_User, String p_Password) throws Fault {
        if (p_User == null || p_User.s("password") == null || !p_User.s("password").equals(p_Password))
            throw new Fault("InvalidPassword", "The user code or password is not valid");
        return p_User;
    }

    /** Links the requesting device to the user (null: to no user), keeping what the request tells of the device. */
    private static Rec link(Call p_Call, String p_UserCode) throws Fault {
        Rec l_Device = p_Call.m_Store.find("Device", "DeviceCode", p_Call.need("DeviceCode"));
        if (l_Device == null) l_Device = p_Call.m_Store.add("Device", new Rec().with("DeviceCode", p_Call.s("DeviceCode")));
        for (String l_Field : new String[] { "DeviceType", "DeviceModelName", "DeviceName", "DevicePushNotificationToken" })
            if (p_Call.s(l_Field) != null) l_Device.with(l_Field, p_Call.s(l_Field));
        return l_Device.with("user", p_UserCode);
    }
}
