package mm.sms.purchasesdk.a;

/** Stand-in for an MM billing SDK object that its dialogs are handed and keep (c calls nothing on it). */
public class a {
}
