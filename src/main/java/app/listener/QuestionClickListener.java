/*
 * Routes clicks on the quiz question screen to VraagFragment by mode. Mode 0 maps four answer
 * cards to option indexes 0 to 3. Mode 1 handles the rating buttons, the next button and two
 * buttons that switch rows. Mode 2 opens an image dialog, and any other mode calls speakOption for
 * the matching option. In modes 2 and higher, the buttons numbered 4 to 7 look up their option
 * through slotOrder, while buttons 1 to 3 always use options 0 to 2.
 */
package app.listener;

import android.view.View;

import studio.talvatec.mnemorep.R;
import studio.talvatec.mnemorep.VraagFragment;

public final class QuestionClickListener implements View.OnClickListener {
    /**
     * Chooses which button group this instance serves; an id outside the group is ignored because
     * the inner switch has no default.
     */
    public final int mode;
    public final VraagFragment fragment;

    public QuestionClickListener(VraagFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
    @Override
    public final void onClick(View btn) {
        switch (mode) {
            case 0: {
                switch (btn.getId()) {
                    case R.id.fragment_test_card_1: {
                        // The first card maps to index 0, so indexes run one behind the card
                        // numbers.
                        VraagFragment.handleOptionSelected(fragment, 0);
                        break;
                    }

                    case R.id.fragment_test_card_2: {
                        VraagFragment.handleOptionSelected(fragment, 1);
                        break;
                    }

                    case R.id.fragment_test_card_3: {
                        VraagFragment.handleOptionSelected(fragment, 2);
                        break;
                    }

                    case R.id.fragment_test_card_4: {
                        VraagFragment.handleOptionSelected(fragment, 3);
                        break;
                    }
                }
                break;
            }
            case 1: {
                switch (btn.getId()) {
                    case R.id.btn_test_card_skip: {
                        // The five rating buttons pass 0, 25, 50, 75 or 100: the plain skip button
                        // gives 0, and skip_2 to skip_5 give the next four steps.
                        VraagFragment.onScoreChanged(fragment, 0);
                        break;
                    }

                    case R.id.next_button: {
                        // The next button records the answer directly, the same call the question
                        // timer makes when it runs out.
                        fragment.recordAnswer();
                        break;
                    }

                    case R.id.btn_test_audio_1: {
                        fragment.showRow1();
                        // The hint button gives no score: it switches to row 1 and stores 30 as
                        // the question's penalty.
                        fragment.currentQuestion.penalty = 30;
                        break;
                    }

                    case R.id.btn_test_card_skip_2: {
                        VraagFragment.onScoreChanged(fragment, 25);
                        break;
                    }

                    case R.id.btn_test_card_skip_3: {
                        VraagFragment.onScoreChanged(fragment, 50);
                        break;
                    }

                    case R.id.btn_test_card_skip_4: {
                        VraagFragment.onScoreChanged(fragment, 75);
                        break;
                    }

                    case R.id.btn_test_card_skip_5: {
                        VraagFragment.onScoreChanged(fragment, 100);
                        break;
                    }

                    case R.id.btn_test_audio_2: {
                        // Besides calling showRow2, this shows the choice layout and hides the
                        // pair and audio rows, which the row 1 button does not do here.
                        fragment.showRow2();
                        fragment.choiceLayout.setVisibility(View.VISIBLE);
                        fragment.pairRow.setVisibility(View.GONE);
                        fragment.audioRow.setVisibility(View.GONE);
                        break;
                    }
                }
                break;
            }
            case 2: {
                switch (btn.getId()) {
                    case R.id.fragment_test_image_4: {
                        // slotOrder maps the displayed slot to the option index. It must hold at
                        // least four entries, or these lookups throw
                        // ArrayIndexOutOfBoundsException.
                        VraagFragment.showImageDialog(fragment, fragment.slotOrder[0]);
                        break;
                    }

                    case R.id.fragment_test_image_5: {
                        VraagFragment.showImageDialog(fragment, fragment.slotOrder[1]);
                        break;
                    }

                    case R.id.fragment_test_image_6: {
                        VraagFragment.showImageDialog(fragment, fragment.slotOrder[2]);
                        break;
                    }

                    case R.id.fragment_test_image_7: {
                        VraagFragment.showImageDialog(fragment, fragment.slotOrder[3]);
                        break;
                    }

                    case R.id.fragment_test_image_2: {
                        // Images 1 to 3 skip slotOrder and use the fixed indexes 0 to 2.
                        VraagFragment.showImageDialog(fragment, 1);
                        break;
                    }

                    case R.id.fragment_test_image_3: {
                        VraagFragment.showImageDialog(fragment, 2);
                        break;
                    }

                    case R.id.fragment_test_image_1: {
                        VraagFragment.showImageDialog(fragment, 0);
                        break;
                    }
                }
                break;
            }
            // Every mode above 2 lands here, not only mode 3.
            default: {
                switch (btn.getId()) {
                    case R.id.fragment_test_audio_icon_4: {
                        // Audio icons 4 to 7 use the same slotOrder lookup as the images, so an
                        // image and the audio icon in the same slot refer to the same option.
                        VraagFragment.speakOption(fragment, fragment.slotOrder[0]);
                        break;
                    }

                    case R.id.fragment_test_audio_icon_5: {
                        VraagFragment.speakOption(fragment, fragment.slotOrder[1]);
                        break;
                    }

                    case R.id.fragment_test_audio_icon_6: {
                        VraagFragment.speakOption(fragment, fragment.slotOrder[2]);
                        break;
                    }

                    case R.id.fragment_test_audio_icon_7: {
                        VraagFragment.speakOption(fragment, fragment.slotOrder[3]);
                        break;
                    }

                    case R.id.fragment_test_audio_icon_2: {
                        // Like images 1 to 3, audio icons 1 to 3 use fixed indexes.
                        VraagFragment.speakOption(fragment, 1);
                        break;
                    }

                    case R.id.fragment_test_audio_icon_3: {
                        VraagFragment.speakOption(fragment, 2);
                        break;
                    }

                    case R.id.fragment_test_audio_icon_1: {
                        VraagFragment.speakOption(fragment, 0);
                        break;
                    }
                }
                break;
            }
        }
    }
}
