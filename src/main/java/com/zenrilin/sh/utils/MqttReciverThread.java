/*
 * Subscribes to one MQTT topic for the saved gateway. For each message received, it acknowledges
 * the message and hands the payload text to the app twice: as a package-scoped MQTT_MSG broadcast
 * under the key "MSG", and as a Handler message. Any failure is logged, the thread waits one
 * second and connects again, until exit is set.
 */
package com.zenrilin.sh.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.orhanobut.logger.Logger;
import com.zenrilin.sh.services.SHService;

import org.fusesource.mqtt.client.Future;
import org.fusesource.mqtt.client.FutureConnection;
import org.fusesource.mqtt.client.Message;
import org.fusesource.mqtt.client.QoS;
import org.fusesource.mqtt.client.Topic;

public class MqttReciverThread implements Runnable {

	/**
	 * Read only by the outer loop, so setting it takes effect once the inner loop has been left by
	 * an exception.
	 */
	public volatile boolean exit = false;
	private Context context;
	private Handler handler;
	private String topicUrl = "1000/10000/@/Z";
	private FutureConnection connection;

	public MqttReciverThread(Context context,Handler handler) {
		this.context = context;
		this.handler = handler;
	}


	@Override
	public void run() {
		Logger.e("===========start======MqttReciverThread======= ");
		// The gateway must be saved before run, since "@" is replaced by it: gateway "G1" gives
		// the topic "1000/10000/G1/Z".
		Topic topic = new Topic(topicUrl.replace("@", UserUtils.getGateWay(context)), QoS.AT_MOST_ONCE);
		Topic[] topics = {topic};

		while (!exit) {
			Logger.e("===========start= work   ====== ");
			try {
				// The connection is built once and reused on every retry.
				if (connection == null) {
					connection = MqttUtil.getMqtt().futureConnection();
				}
				connection.connect();//connection.connect()方法连接到服务器并不抛出执行异常
				connection.subscribe(topics);

				// There is no exit check here; this loop ends only when one of its calls throws.
				while (true) {
					Future<Message> futrueMessage = connection.receive();
					Message message = futrueMessage.await();
					String t = message.getTopic();
					byte[] bf = message.getPayload();
					// The payload bytes are decoded with the platform default charset, here and
					// for the broadcast and Handler copies.
					Logger.e(t + ">>>>>>>>>>>>>>>>>>>>" + new String(bf));

					Intent intent = new Intent();
					intent.setAction(SHService.MQTT_MSG);
					intent.setPackage(context.getPackageName());

					Bundle bundle = new Bundle();
					bundle.putString("MSG", new String(bf));
					intent.putExtras(bundle);

					message.ack();//告诉服务器消息已经收到
					context.sendBroadcast(intent);

					android.os.Message msg = new android.os.Message();
					msg.obj = new String(bf);
					handler.sendMessage(msg);

				}

			} catch (Throwable e) {
				Logger.e(e.getMessage(), e);
				try {
					Thread.sleep(1000);
				} catch (Throwable e1) {
					Logger.e(e1.getMessage(), e1);
				}
			}
		}
	}

	public void closedConnection(){
		if(connection !=null)
			connection.disconnect();
	}
}
