# API stand-in for the statistics app (com.norlalia.statisticsliquor): a small HTTP server that
# answers every path of net/Constans.java with the JSON the app's beans read, computed from the
# request and from data.json beside this file (Python 3 standard library only).
# Run: python3 stubs/server/server.py [PORT]    (default 8080, binds 127.0.0.1; port 0 picks a free one)
# It prints "listening on 127.0.0.1:PORT" when ready; point the app at "http://127.0.0.1:PORT/".
# State (tokens, changed passwords, last logins) lives in memory only; data.json is never written.

import json
import os
import secrets
import sys
import threading
import time
from datetime import datetime
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

with open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8") as f:
    DATA = json.load(f)

PAGE_SIZE = 10
lock = threading.Lock()
tokens = {}  # token -> userName
passwords = {u["userName"]: u["password"] for u in DATA["users"]}
last_logins = {u["userName"]: (u["lastLoginTime"], u["lastLoginIp"]) for u in DATA["users"]}


# ---- helpers ----

def ok(data=None):
    answer = {"code": 200, "state": True, "msg": "成功"}
    if data is not None:
        answer["data"] = data
    return answer


def fail(msg, code=400):
    return {"code": code, "state": False, "msg": msg}


def given(value):
    """A parameter counts as absent when missing, empty or the text 'null'."""
    return value is not None and value.strip() != "" and value.strip() != "null"


def to_int(value, default):
    try:
        return int(value)
    except (TypeError, ValueError):
        return default


def short_name(name):
    """四川省 -> 四川, 成都市 -> 成都, so picker names match the data either way."""
    name = (name or "").strip()
    for suffix in ("特别行政区", "自治区", "省", "市"):
        if name.endswith(suffix) and len(name) > len(suffix):
            return name[:-len(suffix)]
    return name


def ranked(rows, now, before, total=0):
    """Sorts rows by now() descending; level is the rank (1 first), lift compares with the rank by
    before(): 1 up, -1 down, 0 same. total > 0 caps the rows."""
    last = {id(r): i + 1 for i, r in enumerate(sorted(rows, key=lambda r: -before(r)))}
    out = []
    for i, r in enumerate(sorted(rows, key=lambda r: -now(r))):
        level = i + 1
        lift = (last[id(r)] > level) - (last[id(r)] < level)
        out.append((r, level, lift))
    return out[:total] if total > 0 else out


def percent(part, whole, digits=2):
    return round(part * 100.0 / whole, digits) if whole else 0.0


def needs_token(handler):
    def checked(params, client_ip):
        with lock:
            user = tokens.get(params.get("token") or "")
        if user is None:
            return fail("登录已失效，请重新登录", 201)
        return handler(params, user)
    return checked


# ---- user ----

def login(params, client_ip):
    name, pwd = params.get("userName"), params.get("password")
    user = next((u for u in DATA["users"] if u["userName"] == name), None)
    with lock:
        if user is None or not pwd or passwords[name] != pwd:
            return fail("用户名或密码错误")
        token = secrets.token_hex(16)
        tokens[token] = name
        previous_time, previous_ip = last_logins[name]
        last_logins[name] = (time.strftime("%Y-%m-%d %H:%M:%S"), client_ip)
        return ok({"id": user["id"], "userName": name, "password": passwords[name], "token": token,
                   "lastLoginTime": previous_time, "lastLoginIp": previous_ip, "role": user["role"]})


@needs_token
def logout(params, user):
    with lock:
        tokens.pop(params["token"], None)
    return ok()


@needs_token
def update_password(params, user):
    if not given(params.get("password")):
        return fail("新密码不能为空")
    with lock:
        passwords[user] = params["password"]
    return ok()


# ---- pages ----

@needs_token
def sell_condition(params, user):
    s = DATA["sales"]
    this_month = s["sellTendencies"][-1]["sale"]
    return ok({"todaySale": s["todaySale"], "yesterdaySale": s["yesterdaySale"], "thisMonthSale": this_month,
               "monthAvgPrice": int(this_month / s["thisMonthOrders"]) if s["thisMonthOrders"] else 0,
               "yesterdayGrossProfit": s["yesterdayGrossProfit"], "thisMonthGrossProfit": s["thisMonthGrossProfit"],
               "yesterdayOrders": s["yesterdayOrders"], "thisMonthOrders": s["thisMonthOrders"],
               "presentDate": DATA["presentDate"], "sellTendencies": s["sellTendencies"]})


@needs_token
def member_data(params, user):
    m = DATA["member"]
    series = m["memberTendencies"]
    registered = series[0]["data"]
    totals = [{"month": p["month"], "total": sum(s["data"][i]["data"] for s in series)}
              for i, p in enumerate(registered)]
    return ok({"thisMonthMemberOrders": m["thisMonthMemberOrders"],
               "thisMonthRegisterMember": registered[-1]["data"],
               "thisMonthRePurchaseRatio": m["thisMonthRePurchaseRatio"],
               "lastMonthRegisterMember": registered[-2]["data"],
               "lastMonthRePurchaseRatio": m["lastMonthRePurchaseRatio"],
               "presentDate": DATA["presentDate"], "memberTendencies": series, "totals": totals})


@needs_token
def province_rank(params, user):
    metrics = {1: (lambda p: p["sales"], lambda p: p["lastSales"]),
               2: (lambda p: p["sales"] // p["storeSum"], lambda p: p["lastSales"] // p["storeSum"]),
               3: (lambda p: p["grossProfit"], lambda p: p["lastGrossProfit"])}
    type_ = to_int(params.get("type"), 1)
    if type_ not in metrics:
        return fail("type 只能是 1、2 或 3")
    now, before = metrics[type_]
    rows = ranked(DATA["provinces"], now, before, to_int(params.get("total"), 0))
    return ok([{"name": p["name"], "sales": now(p), "storeSum": p["storeSum"], "level": level, "lift": lift}
               for p, level, lift in rows])


@needs_token
def logistics_data(params, user):
    rows = DATA["logistics"]
    count = sum(r["count"] for r in rows)
    minutes = round(sum(r["minutes"] * r["count"] for r in rows) / count) if count else 0
    return ok({"avgArriveTime": str(minutes), "avgArriveTimeUnit": "分钟",
               "punctualityRate": percent(sum(r["onTime"] for r in rows), count, 1),
               "logisticsTendencys": [{"name": r["name"], "value": r["count"]} for r in rows]})


@needs_token
def real_time_data(params, user):
    provinces = DATA["provinces"]
    if given(params.get("province")):
        wanted = short_name(params["province"])
        provinces = [p for p in provinces if short_name(p["name"]) == wanted]
    # The header figures are ints in the bean: the picked province's, or the whole country's.
    figures = {k: int(sum(p[k] for p in provinces))
               for k in ("todaySales", "yesterdaySales", "todayOrderCount", "yesterdayOrderCount")}
    rows = ranked(DATA["provinces"], lambda p: p["todaySales"], lambda p: p["yesterdaySales"],
                  to_int(params.get("total"), 0))
    figures["provinceSalesRanks"] = [{"name": p["name"], "sales": p["todaySales"], "level": level, "lift": lift}
                                     for p, level, lift in rows]
    return ok(figures)


@needs_token
def city_data(params, user):
    wanted = short_name(params.get("city"))
    city = next((c for c in DATA["cities"] if short_name(c["name"]) == wanted),
                {"commonDelivery": 0, "immediatelyDelivery": 0})
    return ok({"todatOrderCount": city["commonDelivery"] + city["immediatelyDelivery"],
               "commonDelivery": city["commonDelivery"], "immediatelyDelivery": city["immediatelyDelivery"]})


def hot_rows(groups, total):
    """groups: name -> commodities; ranks the groups by summed sales."""
    rows = [{"name": name, "sales": sum(c["sales"] for c in cs), "sellCount": sum(c["sellCount"] for c in cs),
             "lastSales": sum(c["lastSales"] for c in cs)} for name, cs in groups.items()]
    return ok([{"name": r["name"], "sales": r["sales"], "sellCount": r["sellCount"], "level": level, "lift": lift}
               for r, level, lift in ranked(rows, lambda r: r["sales"], lambda r: r["lastSales"], total)])


def commodities_of(params):
    category = to_int(params.get("catagoryId"), -1)
    return [c for c in DATA["commodities"] if category == -1 or c["categoryId"] == category]


def grouped(commodities, key):
    groups = {}
    for c in commodities:
        groups.setdefault(key(c), []).append(c)
    return groups


@needs_token
def hot_categorys(params, user):
    names = {c["id"]: c["name"] for c in DATA["categories"]}
    return hot_rows(grouped(DATA["commodities"], lambda c: names[c["categoryId"]]), to_int(params.get("total"), 0))


@needs_token
def hot_trademarks(params, user):
    return hot_rows(grouped(commodities_of(params), lambda c: c["brand"]), to_int(params.get("total"), 0))


@needs_token
def hot_commodities(params, user):
    return hot_rows(grouped(commodities_of(params), lambda c: c["name"]), to_int(params.get("total"), 0))


@needs_token
def second_category(params, user):
    return ok([{"id": c["id"], "name": c["name"]} for c in DATA["categories"]])


@needs_token
def commodity_properties(params, user):
    date = params.get("date") if given(params.get("date")) else DATA["presentDate"].replace("-", "")[:6]
    try:
        datetime.strptime(date, "%Y%m")
    except ValueError:
        return fail("date 应为 yyyyMM")
    attrs = DATA["commodityAttributes"]
    segments = attrs["segments"]
    month = attrs["months"].get(date, {"sales": [0] * len(segments), "grossProfit": [0] * len(segments),
                                       "commodityRatios": []})
    return ok({"salesList": [{"name": n, "sales": v} for n, v in zip(segments, month["sales"])],
               "grossProfitList": [{"name": n, "grossProfit": v} for n, v in zip(segments, month["grossProfit"])],
               "grossProfitRatioList": [{"name": n, "grossProfitRatio": percent(g, s)}
                                        for n, s, g in zip(segments, month["sales"], month["grossProfit"])],
               "commodityRatios": month["commodityRatios"]})


def shares(rows, value):
    """Each named row with its percentage of the whole."""
    whole = sum(value(r) for r in rows)
    return ok([{"name": r["name"], "value": percent(value(r), whole)} for r in rows])


@needs_token
def place_sales_proportion(params, user):
    return shares(DATA["channels"], lambda r: r["orders"])


@needs_token
def type_sales_proportion(params, user):
    return shares(DATA["categories"],
                  lambda cat: sum(c["sales"] for c in DATA["commodities"] if c["categoryId"] == cat["id"]))


@needs_token
def jiumama(params, user):
    kind = DATA["jiumama"].get(params.get("type") or "")
    if kind is None:
        return fail("type 只能是 1（充值）或 2（消耗）")
    trend = kind["sellTendencies"]
    this_month, last_month = trend[-1]["sale"], trend[-2]["sale"]
    return ok({"thisWeekAmount": kind["thisWeekAmount"], "lastWeekAmount": kind["lastWeekAmount"],
               "weekRatio": percent(kind["thisWeekAmount"] - kind["lastWeekAmount"], kind["lastWeekAmount"]),
               "thisMonthAmount": this_month, "lastMonthAmount": last_month,
               "monthRatio": percent(this_month - last_month, last_month),
               "presentDate": DATA["presentDate"], "sellTendencies": trend})


# ---- app and World Cup (no token) ----

def check_update(params, client_ip):
    return ok(DATA["latestVersion"])


def show_status(params, client_ip):
    return ok({"show": DATA["show"]})


def province_list(params, client_ip):
    return ok([{"provinceId": p["provinceId"], "provinceName": p["provinceName"]}
               for p in DATA["worldCup"]["provinces"]])


def store_rank(params, client_ip):
    bounds = []
    for key in ("startDate", "endDate"):
        value = params.get(key)
        if not given(value):
            bounds.append(None)
            continue
        try:
            bounds.append(datetime.strptime(value.strip(), "%Y-%m-%d").date())
        except ValueError:
            return fail(key + " 应为 yyyy-MM-dd")
    start, end = bounds
    province_id = to_int(params.get("provinceId"), None)
    province = next((p for p in DATA["worldCup"]["provinces"] if p["provinceId"] == province_id), None)
    if province is None:
        return ok([])

    def in_range(day):
        day = datetime.strptime(day, "%Y-%m-%d").date()
        return (start is None or day >= start) and (end is None or day <= end)

    counts = [(s["name"], sum(n for day, n in s["orders"].items() if in_range(day)))
              for s in DATA["worldCup"]["stores"] if s["provinceId"] == province_id]
    counts.sort(key=lambda c: -c[1])
    whole = sum(n for _, n in counts)
    page = max(to_int(params.get("pageNo"), 1), 1)
    rows = []
    for name, n in counts[(page - 1) * PAGE_SIZE: page * PAGE_SIZE]:
        share = n / whole if whole else 0.0
        rows.append({"name": name, "orderCount": n, "orderRadio": round(share, 4),
                     "expectReward": str(round(province["rewardPool"] * share))})
    return ok(rows)


# path (relative to Constans.sv) -> (method, handler(params, client_ip))
ROUTES = {
    "user/app/login": ("POST", login),
    "user/app/logout": ("POST", logout),
    "user/app/updatePassword": ("POST", update_password),
    "sell/getSellCondition": ("GET", sell_condition),
    "member/getMemberData": ("GET", member_data),
    "rank/getProvinceRank": ("GET", province_rank),
    "logistics/getLogisticsData": ("GET", logistics_data),
    "kuaihe/getRealTimeData": ("GET", real_time_data),
    "kuaihe/getCityData": ("GET", city_data),
    "kuaihe/getHotCategorys": ("GET", hot_categorys),
    "kuaihe/getHotTrademarks": ("GET", hot_trademarks),
    "kuaihe/getHotCommodities": ("GET", hot_commodities),
    "kuaihe/getSecondCategory": ("GET", second_category),
    "commodity/getCommodityProperties": ("GET", commodity_properties),
    "place/getPlaceSalesProportion": ("GET", place_sales_proportion),
    "place/getTypeSalesProportion": ("GET", type_sales_proportion),
    "app/checkUpdate": ("GET", check_update),
    "activity/worldCup/getStoreRankByProvinceId": ("GET", store_rank),
    "activity/worldCup/getProvinceList": ("GET", province_list),
    "activity/worldCup/getShowStatus": ("GET", show_status),
    "wineMama/getCoinConditionByType": ("GET", jiumama),
}


class Handler(BaseHTTPRequestHandler):

    def do_GET(self):
        self.answer("GET")

    def do_POST(self):
        self.answer("POST")

    def answer(self, method):
        url = urlparse(self.path)
        params = {k: v[0] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        length = int(self.headers.get("Content-Length") or 0)
        if length:
            body = self.rfile.read(length).decode("utf-8")
            params.update({k: v[0] for k, v in parse_qs(body, keep_blank_values=True).items()})
        route = ROUTES.get(url.path.strip("/"))
        if route is None:
            status, result = 404, fail("no such path: " + url.path, 404)
        elif route[0] != method:
            status, result = 405, fail("use " + route[0], 405)
        else:
            status, result = 200, route[1](params, self.client_address[0])
        body = json.dumps(result, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


if __name__ == "__main__":
    server = ThreadingHTTPServer(("127.0.0.1", int(sys.argv[1]) if len(sys.argv) > 1 else 8080), Handler)
    print("listening on 127.0.0.1:%d" % server.server_address[1], flush=True)
    server.serve_forever()
