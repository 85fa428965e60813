/*
 * SAX handler that turns a small custom XML message format into a tree of MessageViewCreator nodes
 * plus a map of message-level attributes. title, image, item and more elements become nodes on
 * nodeStack; text elements become MessageSegment objects on textStack and, once closed, wait in
 * pendingTexts. Pending segments are grouped into one TEXT node when a block element starts, an
 * item ends or msg ends, so text keeps its place among the blocks. A finished node becomes a child
 * of the open node beneath it, or a top-level entry in messages. Results are read after parse
 * returns; state is never reset, so an instance serves one message.
 */
package com.android.pig.travel.util;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.android.pig.travel.adapter.message.MessageSegment;
import com.android.pig.travel.adapter.message.MessageViewCreator;
import com.android.pig.travel.adapter.message.MessageViewType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 简单的xml解析,只支持简单的自定义xml格式
 * <p/>
 * 使用方法:<br>
 * 1. 调用 new 构造parser {@link XmlMessageParser} <br>
 * 2. 调用 {@link javax.xml.parsers.SAXParser#parse(java.io.InputStream, DefaultHandler)}
 * 方法 <br>
 * 3. 调用 {@link #getMessages()} 或 {@link #getTypeName()}
 * {@link #getScheme()} {@link #isShowAvatar()} {@link #isHideTime()} <br>
 * , 即可获取解析的结果.
 */
public final class XmlMessageParser extends DefaultHandler {

	/**
	 * Open block nodes; the top is the parent that newly finished nodes and flushed texts attach
	 * to.
	 */
	private Stack<MessageViewCreator> nodeStack = new Stack<MessageViewCreator>();
	private List<MessageViewCreator> messages = new ArrayList<MessageViewCreator>();
	private Map<String, String> msgAttributes = new ArrayMap<String, String>();

	/**
	 * Closed text segments not yet grouped into a TEXT node.
	 */
	private List<MessageSegment> pendingTexts = new ArrayList<MessageSegment>();

	/**
	 * Open text elements; characters always go to the innermost one.
	 */
	private Stack<MessageSegment> textStack = new Stack<MessageSegment>();

	/**
	 * One entry per open item element, telling whether a node was pushed for it.
	 */
	private Stack<Boolean> itemPushed = new Stack<Boolean>();

	public XmlMessageParser() {
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) {
		if (qName.equals("text")) {
			textStack.push(new MessageSegment());
		} else if (!TextUtils.isEmpty(qName)
				&& (qName.equals("title") || qName.equals("image")
						|| qName.equals("item") || qName.equals("more"))) {
			// Flushing before the new block keeps order: <text>a</text><image/> yields a TEXT node
			// holding "a" ahead of the IMAGE node.
			if (pendingTexts.size() > 0) {
				final MessageViewCreator node = new MessageViewCreator(
						MessageViewType.TEXT);
				final List<MessageSegment> list = new ArrayList<MessageSegment>();
				list.addAll(pendingTexts);
				node.setSegments(list);

				pendingTexts.clear();

				if (nodeStack.isEmpty()) {
					messages.add(node);
				} else {
					nodeStack.peek().addChild(node);
				}
			}
		}

		MessageViewCreator node = null;
		if (qName.equals("title")) {
			node = new MessageViewCreator(MessageViewType.TITLE);
		} else if (qName.equals("image")) {
			node = new MessageViewCreator(MessageViewType.IMAGE);
		} else if (qName.equals("item")) {
			String layout = attributes.getValue("layout");
			String height = attributes.getValue("height");
			// layout "1" or "2" chooses a layout type, otherwise a height attribute chooses fixed
			// height; with neither, no node is created for this item.
			if (!TextUtils.isEmpty(layout) && layout.equals("1")) {
				node = new MessageViewCreator(MessageViewType.ITEM_LAYOUT_ONE);
			} else if (!TextUtils.isEmpty(layout) && layout.equals("2")) {
				node = new MessageViewCreator(MessageViewType.ITEM_LAYOUT_TWO);
			} else if (!TextUtils.isEmpty(height)) {
				node = new MessageViewCreator(MessageViewType.ITEM_FIXED_HEIGHT);
			}
		} else if (qName.equals("more")) {
			node = new MessageViewCreator(MessageViewType.MORE);
		}

		// msg attributes go to msgAttributes, where a repeated name overwrites the earlier value;
		// text attributes go to the open segment; other attributes go to the new node, and are
		// dropped for elements that created none.
		if (attributes != null) {
			final int length = attributes.getLength();
			if (qName.equals("msg")) {
				for (int i = 0; i < length; ++i) {
					msgAttributes.put(attributes.getQName(i),
							attributes.getValue(i));
				}
			} else if (qName.equals("text")) {
				if (textStack.size() > 0) {
					MessageSegment text = textStack.peek();
					if (text != null) {
						for (int i = 0; i < length; ++i) {
							text.putAttribute(attributes.getQName(i),
									attributes.getValue(i));
						}
					}
				}
			} else if (node != null) {
				for (int i = 0; i < length; ++i) {
					node.putAttribute(attributes.getQName(i),
							attributes.getValue(i));
				}
			}
		}

		if (qName.equals("item")) {
			// Recording whether this item pushed a node lets endElement skip popping when it did
			// not, so an unrelated parent is not taken off the stack.
			itemPushed.push(node != null);
		}
		if (node != null) {
			nodeStack.push(node);
		}
	}

	@Override
	public void characters(char[] ch, int start, int length) {
		String text = new String(ch, start, length);
		// isEmpty checks only length, so whitespace between tags is kept and appended too; SAX may
		// split one run of text over several calls, and appending joins them.
		if (!TextUtils.isEmpty(text)) {

			if (!textStack.isEmpty()) {
				MessageSegment cur = textStack.peek();
				if (cur != null) {
					cur.appendText(text);
				}
			} else if (!nodeStack.isEmpty()) {
				MessageViewCreator cur = nodeStack.peek();
				if (cur != null) {
					cur.appendText(text);
				}
			}
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName) {
		if (qName.equals("title") || qName.equals("image")
				|| qName.equals("item") || qName.equals("more")) {

			// The item is still on the stack here, so texts pending at its close become a TEXT
			// child of that item.
			if (qName.equals("item") && pendingTexts.size() > 0) {
				MessageViewCreator textsNode = new MessageViewCreator(
						MessageViewType.TEXT);
				List<MessageSegment> list = new ArrayList<MessageSegment>();
				list.addAll(pendingTexts);
				textsNode.setSegments(list);

				pendingTexts.clear();

				if (nodeStack.isEmpty()) {
					messages.add(textsNode);
				} else {
					nodeStack.peek().addChild(textsNode);
				}
			}
			// Balances the push in startElement; an item that created no node ends without popping
			// or attaching anything.
			if (qName.equals("item") && !itemPushed.pop()) {
				return;
			}
			// The finished node attaches to the new stack top, or becomes a top-level message when
			// no block is open.
			MessageViewCreator node = nodeStack.pop();
			if (nodeStack.isEmpty()) {
				messages.add(node);
			} else {
				nodeStack.peek().addChild(node);
			}
		} else if (qName.equals("text")) {
			// The closed segment waits in pendingTexts until the next flush point.
			MessageSegment text = textStack.pop();
			if (text != null) {
				pendingTexts.add(text);
			}
		} else if (qName.equals("br")) {
			// br adds a newline to the last pending segment and is ignored when none is pending.
			int textsCount = pendingTexts.size();
			if (textsCount > 0) {
				pendingTexts.get(textsCount - 1).appendText("\n");
			}
		} else if (qName.equals("msg")) {
			// Final flush, so texts after the last block are not lost.
			if (pendingTexts.size() > 0) {
				MessageViewCreator textsNode = new MessageViewCreator(
						MessageViewType.TEXT);
				List<MessageSegment> list = new ArrayList<MessageSegment>();
				list.addAll(pendingTexts);
				textsNode.setSegments(list);

				pendingTexts.clear();

				if (nodeStack.isEmpty()) {
					messages.add(textsNode);
				} else {
					nodeStack.peek().addChild(textsNode);
				}
			}
		}
	}

	/**
	 * Returns the list the parser fills, not a copy.
	 */
	public List<MessageViewCreator> getMessages() {
		return messages;
	}

	public String getScheme() {
		return msgAttributes.get("scheme");
	}

	public boolean isShowAvatar() {
		// Only the value "1" counts as true; a missing attribute gives false.
		return msgAttributes.get("showAvatar") != null
				&& msgAttributes.get("showAvatar").equals("1");
	}

	public boolean isHideTime() {
		return msgAttributes.get("hideTime") != null
				&& msgAttributes.get("hideTime").equals("1");
	}

	public boolean isFileType() {
		return msgAttributes.get("type") != null
				&& msgAttributes.get("type").equals("file");
	}
	
	public String getTypeName() {
		return msgAttributes.get("typeName");
	}
}
