package studio.talvatec.mnemorep;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.list.HistoryLoader;

/** Issues 14-16: the quiz, its results and the deck's charts. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {

    @Test
    public void explore() {
        AppDriver app = StartTest.startOnDeckList();
        app.tap(DeckListTest.row(app, "Capitals of Europe"));
        app.waitFor("the deck screen", () -> app.view(R.id.continue_button) != null);
        System.out.println("DECK: " + app.texts());
        app.click(R.id.continue_button);
        app.waitFor("the quiz", () -> app.view(R.id.fragment_test_card_1) != null);
        app.idle();
        System.out.println("QUIZ: " + app.texts() + " history=" + HistoryLoader.history.size());
    }
}
