package com.lorvivio.qrgmitr;

import android.app.Activity;
import android.content.Intent;

import com.lorvivio.qrgmitr.ui.patient.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

import hospitalserver.HospitalServer;

/**
 * The app's start (not a test): starts the server stand-in on loopback, launches MainActivity (or
 * the activity named by activity=<class> with extra:<key>=<value> extras) under Robolectric, and
 * plays the steps given on the command line, printing the screen's texts and saving a PNG after
 * each. Steps: tap:<id name or text>, type:<id name>=<text>, select:<spinner id name>=<position or
 * text>, back, wait:<seconds>, pick:<file> (answers the picker or camera the app waits on),
 * push:<key>=<value>,... (a push message), tap-notification, restart (the app closed and opened
 * again, its settings and files kept); @otp in a text is the last code the
 * server sent to the number typed. Intents that leave the app, notifications and WebView addresses
 * print as [intent], [notification] and [web] lines.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    public static void main(String[] args) {
        System.setProperty("start.args", String.join("\n", args));
        Result result = new JUnitCore().run(Start.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        String all = System.getProperty("start.args", "");
        String[] args = all.isEmpty() ? new String[0] : all.split("\n");
        HospitalServer server = HospitalServer.start(0);
        try {
            Device device = new Device(server);
            Class<?> activity = MainActivity.class;
            Intent intent = new Intent(Intent.ACTION_MAIN);
            int first = 0;
            for (; first < args.length; first++) {
                if (args[first].startsWith("activity=")) {
                    String name = args[first].substring(9);
                    activity = Class.forName(name.startsWith(".") || !name.contains(".")
                            ? "com.lorvivio.qrgmitr" + (name.startsWith(".") ? "" : ".") + name : name);
                } else if (args[first].startsWith("extra:")) {
                    String[] kv = args[first].substring(6).split("=", 2);
                    intent.putExtra(kv[0], kv[1]);
                } else {
                    break;
                }
            }
            intent.setClass(RuntimeEnvironment.getApplication(), activity);
            device.launch(activity.asSubclass(Activity.class), intent);
            File dir = new File("target/start");
            show(device, "start", new File(dir, "00-start.png"));
            for (int i = first; i < args.length; i++) {
                device.step(args[i]);
                show(device, args[i], new File(dir, String.format("%02d-%s.png", i - first + 1, args[i].replaceAll("[^A-Za-z0-9_]+", "_"))));
            }
        } finally {
            server.stop();
        }
    }

    private static void show(Device device, String step, File png) throws Exception {
        device.screenshot(png);
        System.out.println("== " + step + " -> " + png.getPath());
        System.out.print(device.screenText());
    }
}
