/*
 * Shows one exam question, passed as JSON in the fragment arguments, and reveals its correct
 * answer and analysis once the user answers. initDatas parses the question and fills the views,
 * and option taps arrive in onOptionClick. A style 2 pick waits in C.TEMP_DORECORD under the
 * question id until btCkjx is pressed, while any other pick is saved through DBController and
 * revealed at once. When the type argument is 0, a stored record is looked up and, if found, shown
 * read-only.
 */
package com.selritra.android.cpa.ui.Kaozheng.Fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selritra.android.cpa.C;
import com.selritra.android.cpa.R;
import com.selritra.android.cpa.base.fragment.BaseExamFragment;
import com.selritra.android.cpa.base.utils.UserUtils;
import com.selritra.android.cpa.db.DBController;
import com.selritra.android.cpa.entity.DoRecord;
import com.selritra.android.cpa.entity.Mistake;
import com.selritra.android.cpa.entity.Subject;
import com.selritra.android.cpa.event.JieXiEvent;
import com.selritra.android.cpa.view.MyLayout;
import com.selritra.android.cpa.view.ObservableScrollView;
import com.selritra.android.cpa.view.OptionView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SubjectFragment extends BaseExamFragment implements
		OptionView.OnOptionClickListener {
	@Bind(R.id.subject_type)
	TextView subjectType;
	@Bind(R.id.subject_title)
	TextView subjectTitle;
	@Bind(R.id.subject_optionview)
	OptionView subjectOptionview;
	@Bind(R.id.subject_rigntanswer)
	TextView subjectRigntanswer;
	@Bind(R.id.subject_wzjx)
	TextView subjectWzjx;
	@Bind(R.id.ll_answer)
	LinearLayout llAnswer;
	@Bind(R.id.ll_word_analysis)
	LinearLayout llWordAnalysis;

	@Bind(R.id.ll_video_analysis)
	LinearLayout llVideoAnalysis;
	@Bind(R.id.bt_ckjx)
	Button btCkjx;
	@Bind(R.id.subject_useranswer)
	TextView subjectUseranswer;

	@Bind(R.id.jiexi_num_one)
	TextView jiexiNumOne;
	@Bind(R.id.exam_tv_wzjx)
	TextView examTvWzjx;
	@Bind(R.id.view_sx)
	View viewSx;
	@Bind(R.id.subject_tv_spjx_circie)
	TextView subjectTvSpjxCircie;
	@Bind(R.id.tv_zsdfornew)
	TextView tvZsdfornew;
	@Bind(R.id.tv_zsd_name)
	TextView tvZsdName;
	@Bind(R.id.ll_zsdformew)
	LinearLayout llZsdformew;
	@Bind(R.id.subject_ll_inner)
	LinearLayout subjectLlInner;


	@Bind(R.id.subject_sv)
	ObservableScrollView subjectSv;
	@Bind(R.id.ll_root)
	MyLayout llRoot;
	private Subject subject;

	/**
	 * type comes from the "type" argument and is -1 when that key is missing; from is its decimal
	 * text, so 0 gives "0", and it filters the record query in getDataForDoRecord.
	 */
	private int type = 0;
	private String from = "";

	@Override
	protected View getLayoutView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_layout_subject, null);
	}

	protected void initDatas() {
		super.initDatas();
		Bundle bundle = getArguments();
		type = bundle.getInt("type", -1);
		from = type + "";
		String json = bundle.getString("subject");
		try {
			// Any exception from parsing or from the view setup below is swallowed, so a bad JSON
			// string leaves the remaining steps undone and the views as inflated.
			this.subject = (Subject) Subject.parseAVObject(json);
			subjectTitle.setText(subject.getTitle());
			subjectOptionview.setData(getActivity(), getDataForOption(subject));
			subjectOptionview.setOnOptionClickListener(this);
			subjectOptionview.setRightanswer(subject.getAnswer());
			subjectRigntanswer.setText(subject.getAnswer());
			subjectWzjx.setText(subject.getAnalyse());

			subjectOptionview.setStyle(subject.getType());
			setSubjectType(subject.getType());

			// multiple choice: answer is only checked on button press
			if (subject.getType().intValue() == 2){
				btCkjx.setVisibility(View.VISIBLE);
			}
			// Runs last because a stored record or pending pick it finds redraws the options that
			// were just filled.
			getDataForDoRecord();
		} catch (Exception e) {

		}

	}

	@Override
	public void onOptionClick(List<String> answerOption, int style) {
		// Selections are joined in list order with no separator, so a list of A and C becomes
		// "AC"; that string is compared with the stored answer by exact equality.
		StringBuffer stb = new StringBuffer();
		for (String option : answerOption) {
			stb.append(option);
		}
		String answer = stb.toString();
		// Style 2 only stashes the pick, replacing any earlier one, and waits for btCkjx; other
		// styles are final on the first tap.
		if (style == 2) {
			C.TEMP_DORECORD.put(subject.getId(), answer);
		} else {
			saveDoRecord(answer);
			showAnserAndAnalays(answer);
		}
	}

	private void saveDoRecord(String answer) {
		DBController controller = DBController.getInstance(getActivity());
		DoRecord record = new DoRecord();
		record.setUserAnswer(answer);
		record.setSubject(subject);
		record.setUserid(UserUtils.getUserId());
		// A wrong answer also adds a Mistake for this question and user; the DoRecord is written
		// in both cases, after the Mistake.
		if (subject.getAnswer().equals(answer)) {
			record.setResult(true);
		} else {
			record.setResult(false);
			Mistake mistake = new Mistake();
			mistake.setSubject(subject);
			mistake.setUserid(UserUtils.getUserId());
			controller.newOrUpdateMistale(mistake);

		}
		controller.newOrUpdateDoRecord(record);
	}

	/**
	 * The parameter shadows the type field and carries the question's own type; codes other than
	 * 1, 2 and 3 leave the label untouched.
	 */
	private void setSubjectType(int type) {
		switch (type) {
		case 1:
			subjectType.setText("单项选择题  ");
			subjectType.setBackgroundResource(R.drawable.danxuan_bg);
			break;
		case 2:
			subjectType.setText("多选选择题  ");
			subjectType.setBackgroundResource(R.drawable.duoxuan_bg);
			break;
		case 3:
			subjectType.setText("判断题  ");
			subjectType.setBackgroundResource(R.drawable.panduan_bg);
			break;
		}
	}

	/**
	 * Options are taken in A to D order and empty or null ones are dropped, so a question filling
	 * only A and B yields a two-item list.
	 */
	private List<String> getDataForOption(Subject subject) {
		List<String> list = new ArrayList<>();
		if (!TextUtils.isEmpty(subject.getOptionA())) {
			list.add(subject.getOptionA());
		}
		if (!TextUtils.isEmpty(subject.getOptionB())) {
			list.add(subject.getOptionB());
		}
		if (!TextUtils.isEmpty(subject.getOptionC())) {
			list.add(subject.getOptionC());
		}
		if (!TextUtils.isEmpty(subject.getOptionD())) {
			list.add(subject.getOptionD());
		}
		return list;
	}

	protected void initViews() {
		super.initViews();

	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@OnClick(R.id.bt_ckjx)
	protected void clickForLookAnswer() {
		showLooKAnswer();
	}

	public void showLooKAnswer() {
		// With no pending pick, the empty string is saved and shown as the user's answer.
		String answer = C.TEMP_DORECORD.get(subject.getId());
		if (answer == null) {
			answer="";
		}
		saveDoRecord(answer);
		showAnserAndAnalays(answer);
	}

	/*
	 * 从数据库中查询做题记录，并设置显示
	 */
	protected void getDataForDoRecord() {

		// Only type 0 replays records; -1 from a missing argument and every other value skip the
		// lookup.
		switch (type) {
		case 0:
			DBController controller = DBController.getInstance(getActivity());
			DoRecord do_record = controller.queryFirstDoRecord(
					subject.getId(), from);
			if (do_record != null) {
				// A stored record wins: its answer is shown read-only and the button is hidden
				// because that answer is final.
				showAnserAndAnalaysNo(do_record.getUserAnswer());
				btCkjx.setVisibility(View.GONE);
			} else {
				// Without a record, a pick still held in TEMP_DORECORD is redrawn so a selection
				// made before this view was built reappears; otherwise an empty string is passed.
				String answer = C.TEMP_DORECORD.get(subject.getId());
				if (answer != null) {
					subjectOptionview.showanswerUIForExam(answer);
				} else {
					subjectOptionview.showanswerUIForExam("");
				}
			}

			break;
		}

	}

	@Override
	protected void initListener() {
		super.initListener();

	}

	@Override
	public void OnTjdaClick() {

	}

	/**
	 * Its only caller replays a stored record, so unlike showAnserAndAnalays it posts no
	 * JieXiEvent and leaves hiding btCkjx to that caller.
	 */
	private void showAnserAndAnalaysNo(String answer) {
		C.TEMP_DORECORD.remove(subject.getId());

		if (subject.getAnswer().equals(answer)) {
		}
		subjectOptionview.showanswerUI(answer);
		subjectUseranswer.setText(answer);
		subjectOptionview.setIsClickable(false);
		llAnswer.setVisibility(View.VISIBLE);
		llWordAnalysis.setVisibility(View.VISIBLE);
	}

	private void showAnserAndAnalays(String answer) {
		// Subscribers on the default EventBus receive JieXiEvent(true) before the answer panel
		// opens.
		EventBus.getDefault().post(new JieXiEvent(true));
		C.TEMP_DORECORD.remove(subject.getId());

		if (subject.getAnswer().equals(answer)) {
		}
		subjectOptionview.showanswerUI(answer);
		subjectUseranswer.setText(answer);
		// Locks the options, and hides the answer button, so the shown answer cannot be altered or
		// submitted again.
		subjectOptionview.setIsClickable(false);
		btCkjx.setVisibility(View.GONE);
		llAnswer.setVisibility(View.VISIBLE);
		llWordAnalysis.setVisibility(View.VISIBLE);
	}



	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View fragmentView =  super.onCreateView(inflater, container, savedInstanceState);
		// Fields are bound to the view returned by the superclass, and this must precede any use
		// of them; onDestroyView undoes it.
		ButterKnife.bind(this,fragmentView);
		return fragmentView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this, every bound field is null, so code reaching the views later finds null.
		ButterKnife.unbind(SubjectFragment.this);
	}
}
