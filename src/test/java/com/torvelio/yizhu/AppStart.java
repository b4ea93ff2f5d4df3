package com.torvelio.yizhu;

import com.torvelio.yizhu.activity.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The start (README): the app's launcher under Robolectric, driven by commands typed on standard
 * input, one a line; the screen is printed after each. Not a test: surefire leaves it out by name.
 * Commands: tap ID-or-TEXT, type ID TEXT, scroll ID N, pull ID DY, answer [IMAGE], notifications
 * on|off, back, wait MS, screen, quit.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppDriver.server();
        AppDriver phone = new AppDriver();
        phone.grantAll();
        phone.launch(WelcomeActivity.class);
        System.out.print(phone.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            String[] words = line.trim().split(" ", 3);
            try {
                switch (words[0]) {
                    case "quit":
                        return;
                    case "tap":
                        phone.tap(line.trim().substring(4).trim());
                        break;
                    case "type":
                        phone.type(words[1], words.length > 2 ? words[2] : "");
                        break;
                    case "scroll":
                        phone.scroll(words[1], Integer.parseInt(words[2]));
                        break;
                    case "pull":
                        phone.pull(words[1], Integer.parseInt(words[2]));
                        break;
                    case "answer":
                        phone.answer(words.length > 1 ? new File(line.trim().substring(6).trim()) : null);
                        break;
                    case "notifications":
                        AppDriver.notifications("on".equals(words[1]));
                        break;
                    case "back":
                        phone.back();
                        break;
                    case "wait":
                        phone.waitMs(Long.parseLong(words[1]));
                        break;
                    case "screen":
                    case "":
                        break;
                    default:
                        System.out.println("commands: tap ID-or-TEXT | type ID TEXT | scroll ID N | pull ID DY | answer [IMAGE] | notifications on|off | back | wait MS | screen | quit");
                        continue;
                }
                phone.waitMs(300);
            } catch (Throwable e) {
                System.out.println("! " + e);
            }
            System.out.print(phone.screen());
        }
    }
}
