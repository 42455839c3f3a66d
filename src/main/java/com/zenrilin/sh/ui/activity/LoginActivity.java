/*
 * Signs a user in with a mobile number and a one-time SMS code. The two inputs are checked when
 * they lose focus and again on each button press. The send-code button calls the server and then
 * blocks repeat sends with a 60-second countdown on its own label. The login button runs a shrink
 * animation, waits 1200 ms, then submits both values; on success it saves the returned token and
 * the number and opens MainActivity. On first use a delayed agreement dialog either records
 * consent or closes the screen. Both countdown timers live in fields so that onDestroy can cancel
 * them.
 */
package com.zenrilin.sh.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenrilin.sh.R;
import com.zenrilin.sh.dagger.ActivityComponent;
import com.zenrilin.sh.http.ProgressSubscriber;
import com.zenrilin.sh.http.RetrofitRequest;
import com.zenrilin.sh.http.SampleSubscriber;
import com.zenrilin.sh.http.ToastSubscriber;
import com.zenrilin.sh.model.LoginEntity;
import com.zenrilin.sh.model.NullEntity;
import com.zenrilin.sh.model.User;
import com.zenrilin.sh.utils.AppUtils;
import com.zenrilin.sh.utils.InputValidate;
import com.zenrilin.sh.utils.ToastUtil;
import com.zenrilin.sh.utils.UserUtils;
import com.zenrilin.sh.widgets.AgreementDialog;
import com.zenrilin.sh.widgets.LabelLayout;
import com.zenrilin.sh.widgets.XEditText;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import top.wefor.circularanim.CircularAnim;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.xet_mobile)
    XEditText xetMobile;
    @BindView(R.id.label_mobile)
    LabelLayout mobileLayout;
    @BindView(R.id.xet_vercode)
    XEditText xetVercode;
    @BindView(R.id.btn_send_vercode)
    Button btnSendVercode;
    @BindView(R.id.label_vercode)
    LabelLayout vercodeLayout;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.rl_msg)
    RelativeLayout rlMsg;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @Inject
    RetrofitRequest request;
    @Inject
    InputValidate inputValidate;

    /**
     * Created again on each successful code request. It is null until the first send succeeds,
     * which the null check in onDestroy allows for.
     */
    private CountDownTimer sendMsgTimer;

    /**
     * Stays null when the agreement was already accepted, because logicProcess then never builds
     * it.
     */
    private CountDownTimer agreementTimer;

    @Override
    protected void inject(ActivityComponent activityComponent) {
        activityComponent.inject(this);
    }

    @Override
    protected int layoutRes() {
        return R.layout.activity_login;
    }

    @Override
    protected boolean loadToolbar() {
        return false;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        AppUtils.setAndroidNativeLightStatusBar(this, true);

        // Replaces the value injected into this field with an instance built from this activity.
        // Every later validation call in this class goes through this instance.
        inputValidate = new InputValidate(this);

        // focusChangeListener is a field initializer, so it is already assigned by the time this
        // runs. Its lambda reads the bound views only when focus actually changes.
        xetMobile.setOnFocusChangeListener(focusChangeListener);
        xetVercode.setOnFocusChangeListener(focusChangeListener);
    }

    @Override
    protected void logicProcess(Bundle savedInstanceState) {
        // 确认用户协议
        if(!UserUtils.getAgreeClause(this)) {
            // The agreement dialog opens after a one-second delay rather than straight away, so
            // the screen is laid out first. The ticks do nothing. onDestroy cancels the timer, so
            // it does not fire after the activity closes.
            agreementTimer = new CountDownTimer(1000, 100) {

                @Override
                public void onTick(long millisUntilFinished) {
                }
                @Override
                public void onFinish() {
                    showAgreement();
                }
            }.start();
        }
    }


    /**
     * Both fields follow the same pattern. Gaining focus clears any earlier error state with
     * pass() and shows the selected underline. Losing focus validates the field by its type, so a
     * bad value is flagged as soon as the user moves away.
     */
    View.OnFocusChangeListener focusChangeListener = (v, hasFocus) -> {
        switch (v.getId()) {
            case R.id.xet_mobile:
                // The view's focus flag is written before markerFocusChangeLogic runs, and that
                // order is kept in both branches.
                xetMobile.hasFocused = hasFocus;
                xetMobile.markerFocusChangeLogic();
                if (hasFocus) {
                    mobileLayout.pass();
                    xetMobile.pass();
                    mobileLayout.setBackgroundResource(R.drawable.selected_bottom_line);
                } else {
                    inputValidate.validateProcess(InputValidate.TYPE_PHONE, mobileLayout, xetMobile);
                }
                break;
            case R.id.xet_vercode:
                xetVercode.hasFocused = hasFocus;
                xetVercode.markerFocusChangeLogic();
                if (hasFocus) {
                    vercodeLayout.pass();
                    xetVercode.pass();
                    vercodeLayout.setBackgroundResource(R.drawable.selected_bottom_line);
                } else {
                    inputValidate.validateProcess(InputValidate.TYPE_VERCODE, vercodeLayout, xetVercode);
                }
                break;
        }

    };


    @Override
    @OnClick({R.id.btn_login, R.id.btn_send_vercode})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                if (isValidate()) {
                    // Ending the radius at half the progress bar's height shrinks the button to a
                    // circle the size of the spinner shown in its place. For example, a 48 px bar
                    // ends at radius 24.
                    CircularAnim.hide(btnLogin)
                            .endRadius(progressBar.getHeight() / 2)
                            .go();
                    progressBar.setVisibility(View.VISIBLE);
                    // The request is posted 1200 ms later on the progress bar's handler, so the
                    // shrink animation can play first. verCodeLogin reads both field texts when it
                    // runs, not at click time.
                    progressBar.postDelayed(() -> verCodeLogin(), 1200);
                }
                break;
            case R.id.btn_send_vercode:
                if (inputValidate.validateProcess(InputValidate.TYPE_PHONE, mobileLayout, xetMobile)) {
                    sendMsgCodeRequest();
                }
                break;
        }
    }

    private void sendMsgCodeRequest(){
        // The button is disabled and shown as busy before the request starts, so a second tap
        // cannot send another request while the first is in flight.
        btnSendVercode.setSelected(true);
        btnSendVercode.setEnabled(false);
        btnSendVercode.setTextColor(getResources().getColor(R.color.gray_bottom_line));
        btnSendVercode.setText(getString(R.string.get_data));
        // The number is read from the field right after it passed validation in onClick. The
        // disposable goes to addSubscription together with the login request's disposable.
        Disposable disposable = request.getSmsCode(xetMobile.getText().toString(),
                new ToastSubscriber<>(this, new SampleSubscriber<NullEntity>() {

                    @Override
                    public void onNext(NullEntity nullEntity) {
                        // The countdown starts only after the server accepts the request. Until it
                        // ends, the button stays disabled in the state set above.
                        sendMsgTimer();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request puts the button back exactly as onFinish of the
                        // countdown leaves it, so the user can retry at once. The error then goes
                        // to the wrapped subscriber's default handling.
                        btnSendVercode.setSelected(false);
                        btnSendVercode.setEnabled(true);
                        btnSendVercode.setTextColor(getResources().getColor(android.R.color.white));
                        btnSendVercode.setText(R.string.get_ver_code);
                        super.onError(e);
                    }
                }, false));
        addSubscription(disposable);
    }


    private void sendMsgTimer() {
        // The countdown runs for 60 seconds and ticks every second. The button stays disabled for
        // the whole run and is re-enabled only in onFinish.
        sendMsgTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction. For example, 42300 ms left shows "42s".
                btnSendVercode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // These four lines undo the busy state set in sendMsgCodeRequest, restoring the
                // selected flag, the enabled flag, the white text and the original label.
                btnSendVercode.setSelected(false);
                btnSendVercode.setEnabled(true);
                btnSendVercode.setTextColor(getResources().getColor(android.R.color.white));
                btnSendVercode.setText(R.string.get_ver_code);
            }
        };
        sendMsgTimer.start();
    }

    /**
     * Public, and also called through the delayed post in onClick. The button is already hidden
     * and the spinner visible, so both result paths must restore or replace that state.
     */
    public void verCodeLogin() {
        Disposable disposable = request.verCodeLogin(
                xetMobile.getText().toString(),
                xetVercode.getText().toString(),
                new ProgressSubscriber<>(this, new SampleSubscriber<LoginEntity>() {
                    @Override
                    public void onNext(LoginEntity loginEntity) {
                        // The session token is stored before any navigation. The saved User
                        // carries only the mobile number as typed, since the response is used here
                        // only for its token.
                        UserUtils.saveSession(LoginActivity.this, loginEntity.getToken());

                        User user = new User();
                        user.setMobile(xetMobile.getText().toString());
                        UserUtils.saveUserInfo(LoginActivity.this, user);

                        // The full-screen reveal in the theme colour covers the screen, and its
                        // end callback does the navigation. The progress bar and button are reset
                        // before finish() so the screen is not left half-animated.
                        CircularAnim.fullActivity(LoginActivity.this, btnLogin)
                                .colorOrImageRes(R.color.theme_green)
                                .go(() -> {
                                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                    progressBar.setVisibility(View.GONE);
                                    CircularAnim.show(btnLogin).go();
                                    finish();
                                });
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The wrapped subscriber handles the error first, then the exception
                        // message is toasted. Hiding the spinner and showing the button again
                        // returns the screen to a state where login can be retried.
                        super.onError(e);
                        ToastUtil.show(e.getMessage());
                        progressBar.setVisibility(View.GONE);
                        CircularAnim.show(btnLogin).go();
                    }
                }, false));
        addSubscription(disposable);
    }

    /**
     * Both checks are run into separate variables before they are combined, so the second field is
     * validated even when the first one fails. Both errors can then appear at once, where a plain
     * && would skip the second check.
     */
    public boolean isValidate() {
        boolean mobilePass = inputValidate.validateProcess(InputValidate.TYPE_PHONE, mobileLayout, xetMobile);
        boolean vercodePass = inputValidate.validateProcess(InputValidate.TYPE_VERCODE, vercodeLayout, xetVercode);
        return mobilePass && vercodePass;
    }

    /**
     * Built fresh on each call and reached only from the agreement timer. Refusing closes the
     * login screen outright, while accepting stores the consent flag. Because logicProcess checks
     * that flag, the dialog does not come back once consent is saved.
     */
    public void showAgreement(){
        AgreementDialog agreementDialog = new AgreementDialog(this);
        agreementDialog.setCancel("拒绝", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        agreementDialog.setConfirm("同意", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The consent is saved before the dialog is dismissed. No other path sets the flag
                // that logicProcess reads.
                UserUtils.agreeClause(LoginActivity.this);
                agreementDialog.dismiss();
            }
        });
        agreementDialog.setTitle("用户协议及隐私条款");
        // The agreement is one fixed message string built by concatenation. Its section breaks
        // come only from the embedded newline characters.
        agreementDialog.setMessage("特别提示\n" +
                "星禾集团（以下简称“星禾”）在此特别提醒您（用户）在注册成为用户之前，请认真阅读本《用户协议》（以下简称“协议”），确保您充分理解本协议中各条款。请您审慎阅读并选择接受或不接受本协议。除非您接受本协议所有条款，否则您无权注册、登录或使用本协议所涉服务。您的注册、登录、使用等行为将视为对本协议的接受，并同意接受本协议各项条款的约束。\n" +
                "本协议约定星禾与用户之间关于“星禾智屋”软件服务（以下简称“服务”）的权利义务。“用户”是指注册、登录、使用本服务的个人。本协议可由星禾随时更新，更新后的协议条款一旦公布即代替原来的协议条款，恕不再另行通知，用户可在本网站查阅最新版协议条款。在星禾修改协议条款后，如果用户不接受修改后的条款，请立即停止使用星禾提供的服务，用户继续使用为接受修改后的协议。\n" +
                "一、账号注册\n" +
                "1.用户在使用本服务前需要注册一个“星禾智屋”账号。“星禾智屋”账号应当使用手机号码绑定注册，请用户使用尚未与“星禾智屋”账号绑定的手机号码，以及未被星禾根据本协议封禁的手机号码注册“星禾智屋”账号。星禾可以根据用户需求或产品需要对账号注册和绑定的方式进行变更，而无须事先通知用户。\n" +
                "2.在用户注册及使用本服务时，星禾需要搜集能识别用户身份的个人信息以便星禾可以在必要时联系用户，或为用户提供更好的使用体验。星禾搜集的信息包括但不限于用户的姓名、性别、年龄、出生日期；星禾同意对这些信息的使用将受限于第三条用户个人隐私信息保护的约束。\n" +
                "二、服务内容\n" +
                "本服务的具体内容由星禾根据实际情况提供，包括但不限于授权用户通过其账号进行设备注册、设备删除、接收设备报警信息。\n" +
                "三、用户个人隐私信息保护\n" +
                "1.用户在注册账号或使用本服务的过程中，可能需要填写或提交一些必要的信息，如法律法规、规章规范性文件（以下称“法律法规”）规定的需要填写的身份信息。如用户提交的信息不完整或不符合法律法规的规定，则用户可能无法使用本服务或在使用本服务的过程中受到限制。\n" +
                "2.个人隐私信息是指涉及用户个人身份或个人隐私的信息，比如，用户真实姓名、手机号码、IP地址。非个人隐私信息是指用户对本服务的操作状态以及使用习惯等明确且客观反映在星禾服务器端的基本记录信息、个人隐私信息范围外的其它普通信息，以及用户同意公开的上述隐私信息。\n" +
                "3.尊重用户个人隐私信息的私有性是星禾的一贯制度，星禾将采取技术措施和其他必要措施，确保用户个人隐私信息安全，防止在本服务中收集的用户个人隐私信息泄露、毁损或丢失。在发生前述情形或者星禾发现存在发生前述情形的可能时，将及时采取补救措施。\n" +
                "4.星禾未经用户同意不向任何第三方公开、 透露用户个人隐私信息。但以下特定情形除外：\n" +
                "1.星禾根据法律法规规定或有权机关的指示提供用户的个人隐私信息；\n" +
                "2.由于用户将其用户密码告知他人或与他人共享注册帐户与密码，由此导致的任何个人信息的泄漏，或其他非因星禾原因导致的个人隐私信息的泄露；\n" +
                "3.用户自行向第三方公开其个人隐私信息；\n" +
                "4.用户与星禾及合作单位之间就用户个人隐私信息的使用公开达成约定，星禾因此向合作单位公开用户个人隐私信息；\n" +
                "5.任何由于黑客攻击、电脑病毒侵入及其他不可抗力事件导致用户个人隐私信息的泄露。\n" +
                "5.用户同意星禾可在以下事项中使用用户的个人隐私信息：\n" +
                "1.星禾向用户及时发送重要通知，如软件更新、本协议条款的变更；\n" +
                "2.星禾内部进行审计、数据分析和研究等，以改进星禾的产品、服务和与用户之间的沟通；\n" +
                "3.依本协议约定，星禾管理、审查用户信息及进行处理措施；\n" +
                "4.适用法律法规规定的其他事项。\n" +
                "除上述事项外，如未取得用户事先同意，星禾不会将用户个人隐私信息使用于任何其他用途。\n" +
                "6.为了改善星禾的技术和服务，向用户提供更好的服务体验，星禾或可会自行收集使用或向第三方提供用户的非个人隐私信息。\n" +
                "四、帐户管理\n" +
                "1.“星禾”账号的所有权归星禾所有，用户完成申请注册手续后，获得“星禾”账号的使用权，该使用权仅属于初始申请注册人，禁止赠与、借用、租用、转让或售卖。\n" +
                "2.用户可以更改、删除“星禾”帐户上的个人资料、注册信息及传送内容等，但需注意，删除有关信息的同时也会删除用户储存在系统中的文字和图片。用户需承担该风险。\n" +
                "3.用户有责任妥善保管注册账号信息及账号密码的安全，因用户保管不善可能导致遭受盗号或密码失窃，责任由用户自行承担。用户需要对注册账号以及密码下的行为承担法律责任。用户同意在任何情况下不使用其他用户的账号或密码。在用户怀疑他人使用其账号或密码时，用户同意立即通知星禾。\n" +
                "4.用户应遵守本协议的各项条款，正确、适当地使用本服务，如因用户违反本协议中的任何条款，星禾在通知用户后有权依据协议中断或终止对违约用户“星禾”账号提供服务。同时，星禾保留在任何时候收回“星禾”账号、用户名的权利。\n" +
                "5.如用户注册“星禾”账号后一年不登录，通知用户后，星禾可以收回该账号，以免造成资源浪费，由此造成的不利后果由用户自行承担。\n" +
                "五、数据储存\n" +
                "1.星禾不对用户在本服务中相关数据的删除或储存失败负责。\n" +
                "2.星禾可以根据实际情况自行决定用户在本服务中数据的最长储存期限，并在服务器上为其分配数据最大存储空间等。用户可根据自己的需要自行备份本服务中的相关数据。\n" +
                "3.如用户停止使用本服务或本服务终止，星禾可以从服务器上永久地删除用户的数据。本服务停止、终止后，星禾没有义务向用户返还任何数据。\n" +
                "六、风险承担\n" +
                "1.用户理解并同意，“星禾智屋”仅为用户提供设备报警的平台，用户必须为自己注册账号下的一切行为负责，包括用户所传送的任何内容以及由此产生的任何后果。用户应对“星禾”及本服务中的内容自行加以判断，并承担因使用内容而引起的所有风险，包括因对内容的正确性、完整性或实用性的依赖而产生的风险。星禾无法且不会对因用户行为而导致的任何损失或损害承担责任。\u00a0\n" +
                "如果用户发现任何人违反本协议约定或以其他不当的方式使用本服务，请立即向星禾举报或投诉，星禾将依本协议约定进行处理。\n" +
                "2.用户理解并同意，因业务发展需要，星禾保留单方面对本服务的全部或部分服务内容变更、暂停、终止或撤销的权利，用户需承担此风险。\n" +
                "七、知识产权声明\n" +
                "1.除本服务中涉及广告的知识产权由相应广告商享有外，星禾在本服务中提供的内容（包括但不限于网页、文字、图片、音频、视频、图表等）的知识产权均归星禾所有，但用户在使用本服务前对自己发布的内容已合法取得知识产权的除外。\n" +
                "2.除另有特别声明外，星禾提供本服务时所依托软件的著作权、专利权及其他知识产权均归星禾所有。\n" +
                "3.星禾在本服务中所涉及的图形、文字或其组成，以及其他星禾标志及产品、服务名称（以下统称“星禾标识”），其著作权或商标权归星禾所有。未经星禾事先书面同意，用户不得将星禾标识以任何方式展示或使用或作其他处理，也不得向他人表明用户有权展示、使用、或其他有权处理星禾标识的行为。\n" +
                "4.上述及其他任何星禾或相关广告商依法拥有的知识产权均受到法律保护，未经星禾或相关广告商书面许可，用户不得以任何形式进行使用或创造相关衍生作品。\n" +
                "八、法律责任\n" +
                "1.如果星禾发现或收到他人举报或投诉用户违反本协议约定的，星禾有权不经通知随时对相关内容，包括但不限于用户资料进行审查、删除，并视情节轻重对违规账号处以包括但不限于警告、账号封禁 、设备封禁 、功能封禁的处罚，且通知用户处理结果。\n" +
                "2.因违反用户协议被封禁的用户，可以联系星禾客服查询封禁期限，并在封禁期限届满后自助解封。其中，被实施功能封禁的用户会在封禁期届满后自动恢复被封禁功能。被封禁用户可向星禾网站相关页面提交申诉，星禾将对申诉进行审查，并自行合理判断决定是否变更处罚措施。\n" +
                "3.用户理解并同意，星禾有权依合理判断对违反有关法律法规或本协议规定的行为进行处罚，对违法违规的任何用户采取适当的法律行动，并依据法律法规保存有关信息向有关部门报告等，用户应承担由此而产生的一切法律责任。\n" +
                "4.用户理解并同意，因用户违反本协议约定，导致或产生的任何第三方主张的任何索赔、要求或损失，包括合理的律师费，用户应当赔偿星禾与合作公司、关联公司，并使之免受损害。\n" +
                "九、不可抗力及其他免责事由\n" +
                "1.用户理解并确认，在使用本服务的过程中，可能会遇到不可抗力等风险因素，使本服务发生中断。不可抗力是指不能预见、不能克服并不能避免且对一方或双方造成重大影响的客观事件，包括但不限于自然灾害如洪水、地震、瘟疫流行和风暴等以及社会事件如战争、动乱、政府行为等。出现上述情况时，星禾将努力在第一时间与相关单位配合，及时进行修复，但是由此给用户或第三方造成的损失，星禾及合作单位在法律允许的范围内免责。\n" +
                "2.本服务同大多数互联网服务一样，受包括但不限于用户原因、网络服务质量、社会环境等因素的差异影响，可能受到各种安全问题的侵扰，如他人利用用户的资料，造成现实生活中的骚扰；用户下载安装的其它软件或访问的其他网站中含有病毒，威胁到用户的计算机信息和数据的安全，继而影响本服务的正常使用等等。用户应加强信息安全及使用者资料的保护意识，要注意加强密码保护，以免遭致损失和骚扰。\n" +
                "3.用户理解并确认，本服务存在因不可抗力、计算机病毒或黑客攻击、系统不稳定、用户所在位置、用户关机以及其他任何技术、互联网络、通信线路原因等造成的服务中断或不能满足用户要求的风险，因此导致的用户或第三方任何损失，星禾不承担任何责任。\n" +
                "4.用户理解并确认，星禾需要定期或不定期地对“星禾智屋”平台或相关的设备进行检修或者维护，如因此类情况而造成服务在合理时间内的中断，星禾无需为此承担任何责任，但星禾应事先进行通告。\n" +
                "5.星禾依据法律法规、本协议约定获得处理违法违规或违约内容的权利，该权利不构成星禾的义务或承诺，星禾不能保证及时发现违法违规或违约行为或进行相应处理。\n" +
                "6.在任何情况下，星禾均不对任何间接性、后果性、惩罚性、偶然性、特殊性或刑罚性的损害，包括因用户使用“星禾”或本服务而遭受的利润损失，承担责任（即使星禾已被告知该等损失的可能性亦然）。尽管本协议中可能含有相悖的规定，星禾对用户承担的全部责任，无论因何原因或何种行为方式，始终不超过用户因使用星禾提供的服务而支付给星禾的费用(如有)。\n" +
                "十、服务的变更、中断、终止\n" +
                "1.鉴于网络服务的特殊性，用户同意星禾有权随时变更、中断或终止部分或全部的服务。星禾变更、中断或终止的服务，星禾应当在变更、中断或终止之前通知用户，并应向受影响的用户提供等值的替代性的服务。\n" +
                "2.如发生下列任何一种情形，星禾有权变更、中断或终止向用户提供服务，而无需对用户或任何第三方承担任何责任：\n" +
                "1.根据法律规定用户应提交真实信息，而用户提供的个人资料不真实、或与注册时信息不一致又未能提供合理证明；\n" +
                "2.用户违反相关法律法规或本协议的约定；\n" +
                "3.按照法律规定或有权机关的要求；\n" +
                "4.于安全的原因或其他必要的情形。\n" +
                "十一、其他\n" +
                "1.星禾郑重提醒用户注意本协议中免除星禾责任和限制用户权利的条款，请用户仔细阅读，自主考虑风险。\n" +
                "2.本协议的效力、解释及纠纷的解决，适用于中华人民共和国法律。若用户和星禾之间发生任何纠纷或争议，首先应友好协商解决，协商不成的，用户同意将纠纷或争议提交星禾住所地有管辖权的人民法院管辖。\n" +
                "3.本协议的任何条款无论因何种原因无效或不具可执行性，其余条款仍有效，对双方具有约束力。\n");
        // The dialog's own back or outside-touch behaviour is not set here. Only the two buttons
        // above are given handlers.
        agreementDialog.show();
    }


    /**
     * super.onDestroy runs before the timers are cancelled. The null checks cover the cases where no
     * code was ever sent and the agreement was already accepted.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sendMsgTimer != null) {
            sendMsgTimer.cancel();
        }
        if (agreementTimer != null) {
            agreementTimer.cancel();
        }
    }
}
