/*
 * Static helpers that turn raw Wi-Fi scan values into display data: a security label from the
 * capabilities string, a strength percentage from RSSI in dBm, and a channel number from a
 * frequency in MHz. The list and detail adapters both call them, so rows and detail screens show
 * the same wording and numbers.
 */
package com.zennora.booster.simulated.wifi;

public class WifiUtil {

    /**
     * Order matters: parseSecurity scans from the end, so EAP wins over PSK, and PSK over WEP,
     * when several appear.
     */
    private static final String[] SECURITY_TYPES = { "WEP", "PSK", "EAP" };

    public static String parseSecurity(String capabilities) {
        String security = "Open";
        // A null or matchless capabilities string gives Open, e.g. "[ESS]"; "[WPA2-PSK-CCMP][ESS]"
        // gives WPA/WPA2 PSK.
        if (capabilities != null) {
            // Check encryption type from capabilities string
            for (int i = SECURITY_TYPES.length - 1; i >= 0; i--) {
                if (capabilities.contains(SECURITY_TYPES[i])) {
                    security = SECURITY_TYPES[i];
                    break;
                }
            }
        }
        return securityLabel(security);
    }

    public static String securityLabel(String security) {
        String label;
        // Matching is exact and case-sensitive. Any other value gives Unknown, and a null argument
        // throws NullPointerException from the String switch.
        switch (security) {
            case "Open":
                label = "Open";
                break;
            case "WEP":
                label = "WEP";
                break;
            case "PSK":
                label = "WPA/WPA2 PSK";
                break;
            case "EAP":
                label = "Enterprise(802.1x)";
                break;
            default:
                label = "Unknown";

        }
        return label;
    }

    public static int rssiToPercent(int rssi) {
        // -100=0%, -40=100%
        float percent = (rssi + 100) * 1.6666666f;
        // The int cast truncates toward zero; e.g. -100 gives 0 and -30 gives 116 before
        // ViewUtils.clamp is applied with bounds 0 and 100.
        return ViewUtils.clamp((int) percent, 0, 100);
    }

    /**
     * Maps a frequency in MHz to its WLAN channel number, or 0 if unknown.
     */
    public static int channelFromFrequency(int frequency) {
        int channel;
        // Covers 2.4 GHz channels 1 to 14, the listed 5 GHz channels and a few 3.6 GHz values;
        // callers test for a result above 0. E.g. 2437 gives 6 and 2400 gives 0.
        switch (frequency) {
            case 2412: channel = 1; break;
            case 2417: channel = 2; break;
            case 2422: channel = 3; break;
            case 2427: channel = 4; break;
            case 2432: channel = 5; break;
            case 2437: channel = 6; break;
            case 2442: channel = 7; break;
            case 2447: channel = 8; break;
            case 2452: channel = 9; break;
            case 2457: channel = 10; break;
            case 2462: channel = 11; break;
            case 2467: channel = 12; break;
            case 2472: channel = 13; break;
            case 2484: channel = 14; break;

            case 5180: channel = 36; break;
            case 5200: channel = 40; break;
            case 5220: channel = 44; break;
            case 5240: channel = 48; break;
            case 5260: channel = 52; break;
            case 5280: channel = 56; break;
            case 5300: channel = 60; break;
            case 5320: channel = 64; break;
            case 5500: channel = 100; break;
            case 5520: channel = 104; break;
            case 5540: channel = 108; break;
            case 5560: channel = 112; break;
            case 5580: channel = 116; break;
            case 5600: channel = 120; break;
            case 5620: channel = 124; break;
            case 5640: channel = 128; break;
            case 5680: channel = 136; break;
            case 5700: channel = 140; break;
            case 5745: channel = 149; break;
            case 5765: channel = 153; break;
            case 5785: channel = 157; break;
            case 5805: channel = 161; break;
            case 5825: channel = 165; break;

            case 3660:
            case 5660: channel = 132; break;
            case 3665: channel = 133; break;

            case 3670: channel = 134; break;

            case 3680: channel = 136; break;
            case 3685: channel = 137; break;
            case 3690: channel = 138; break;

            default:
                channel = 0;
        }

        return channel;
    }
}
